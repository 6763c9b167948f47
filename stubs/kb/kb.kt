/*
 * Stand-in for Compose foundation border drawing under shrunk names (kb.*), a renderer: nothing is drawn,
 * composition runs once.
 */
package kb

/** the draw block of a cached border image (bounds, image, size, filter): nothing is drawn */
class q_2(bounds: n1.c_2, image: kotlin.jvm.internal.Ref.ObjectRef<o1.f_2>, size: Long, colorFilter: o1.l_2?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}
