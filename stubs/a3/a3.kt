/*
 * Stand-in for Compose UI's Android paragraph under shrunk names (a3.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. c_2 is a paragraph (b its intrinsics), d_2 its intrinsics
 * (e the font family resolver, z the chain of typefaces resolved for its spans). m_2 is a shrunk
 * merged holder of the bundled libraries (not served under this name): one link of that chain (a the
 * resolver's result, a state holding the typeface; b the link before it; d the resolved typeface),
 * and, as keyset.KeysetHandler uses it, a measurement flag holder (b its parser) and Guava's
 * ToStringHelper value holder (b name, c next holder, d value). Plain.
 */
package a3

class c_2(@JvmField val b: Any?)

class d_2(@JvmField val e: Any?) {
    @JvmField var z: m_2? = null
}

class m_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null

    constructor(a: Any?, b: m_2?) {
        this.a = a
        this.b = b
        d = (a as? androidx.compose.runtime.State<*>)?.value
    }

    constructor(kind: Int, flag: Boolean)
}
