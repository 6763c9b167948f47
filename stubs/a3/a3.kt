/*
 * Stand-in for Compose UI's Android paragraph under shrunk names (a3.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. c_2 is a paragraph (b its intrinsics), d_2 its intrinsics
 * (e the font family resolver, z the chain of typefaces resolved for its spans), m_2 one link of that
 * chain (d the resolved typeface). Only the members UiLambda case 1 uses.
 */
package a3

class c_2(@JvmField val b: Any?)

class d_2(@JvmField val e: Any?) {
    @JvmField var z: m_2? = null
}

/** a: the resolver's result (a state holding the typeface), b: the link before it */
class m_2(@JvmField val a: Any?, @JvmField val b: m_2?) {
    val d: Any? get() = (a as? androidx.compose.runtime.State<*>)?.value
}
