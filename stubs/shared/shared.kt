/*
 * Stand-in for the shrunk build's outlined helpers (shared.Outlined): R8 pulled these repeated
 * steps of data-class hashing and of lowered Compose layouts out into one class. Written from what
 * their callers compute; the layout step writes the key hash into a node, and there are no nodes
 * (see androidx/compose/runtime/runtime.kt, a renderer).
 */
package shared

object Outlined {
    /** one step of a data class hashCode: (value's hash + seed) * multiplier */
    @JvmStatic fun hashStep(value: Float, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    /** remembers the composite key hash and sets it on the node (Updater.set): no nodes */
    @JvmStatic fun applyKeyHash(hash: Int, composer: r0.e0_2, value: Int, setter: Any?) {
        composer.h0(hash)
        r0.p_2.B(value, composer, setter)
    }
}
