/*
 * Stand-in for a3.m_2, a shrunk merged holder of the bundled libraries (not served under this name),
 * as keyset.KeysetHandler uses it: a measurement flag holder (b its parser) and Guava's
 * ToStringHelper value holder (b name, c next holder, d value). Plain.
 */
package a3

class m_2(kind: Int, flag: Boolean) {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
