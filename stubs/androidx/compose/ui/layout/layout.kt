/*
 * Stand-in for Compose UI layout values (androidx.compose.ui.layout), a renderer: see
 * androidx/compose/runtime/runtime.kt.
 */
package androidx.compose.ui.layout

interface ContentScale {
    companion object {
        /**
         * Compose's ContentScale computes scale factors; these only carry names.
         */
        private class S(val name: String) : ContentScale { override fun toString() = name }
        val Crop: ContentScale = S("Crop"); val Fit: ContentScale = S("Fit"); val FillBounds: ContentScale = S("FillBounds")
        val FillWidth: ContentScale = S("FillWidth"); val FillHeight: ContentScale = S("FillHeight"); val Inside: ContentScale = S("Inside")
        val None: ContentScale = S("None")
    }
}
