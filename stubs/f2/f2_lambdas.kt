/*
 * Stand-in for Compose UI layout's Placeable and PlacementScope under the shrunk names the merged
 * lambdas of app/coroutine call (f2.f1_2, f2.e1_2), a renderer: see
 * androidx/compose/runtime/runtime.kt. Nothing is laid out, so placing does nothing. Added
 * beside f2.kt (owned by the Compose stand-in) for those files.
 */
package f2

/** Placeable */
open class f1_2

/** Placeable.PlacementScope: k places a placeable at (x, y) */
open class e1_2 {
    /** roundToPx(dp): one pixel per dp */
    fun R(dp: Float): Int = Math.round(dp)
    companion object {
        @JvmStatic fun k(scope: e1_2, placeable: f1_2, x: Int, y: Int) {}
        // placeRelative (n), placeRelativeWithLayer with defaults (q), place (h); nothing is placed
        @JvmStatic fun n(scope: e1_2, placeable: f1_2, x: Int, y: Int) {}
        /** place(placeable, packed offset) */
        @JvmStatic fun j(scope: e1_2, placeable: f1_2, offset: Long) {}
        @JvmStatic fun q(scope: e1_2, placeable: f1_2, x: Int, y: Int, layerBlock: Any?, mask: Int) {}
        @JvmStatic fun h(scope: e1_2, placeable: f1_2, x: Int, y: Int) {}
    }
}
