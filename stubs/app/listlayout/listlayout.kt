/*
 * Stand-in for Compose foundation's LazyList layout under the name app.support.ParcelHelpers calls
 * (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): nothing is measured or
 * drawn, so no item is laid out.
 */
package app.listlayout

object ListLayout {
    @JvmStatic fun render(
        modifier: Any?, state: Any?, contentPadding: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        overscrollEffect: Any?, alignment: Any?, arrangement: Any?, content: (Any?) -> Any?,
        composer: Any?, changed: Int, changed1: Int,
    ) {}
}
