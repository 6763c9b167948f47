/*
 * Stand-in for kotlinx.serialization's descriptors under shrunk names (re.*), as SwitchedLambda's
 * name-map branch calls them (kotlinx.serialization is not in this build): d_2 is SerialDescriptor
 * (d() its element count, h(i) an element's annotations, c() its kind, e(i) an element's name);
 * e_2.c is the enum kind.
 */
package re

interface d_2 {
    fun d(): Int
    fun h(index: Int): List<Annotation>
    fun c(): Any?
    fun e(index: Int): String
}

object e_2 {
    @JvmField val c: Any = Any()
}
