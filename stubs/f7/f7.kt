/*
 * Stand-in for f7.a_2, a shrunk catch-all of served libraries (Hilt's EntryPoints, savedstate's
 * view-tree owner); each member hands on to the real library, or to the app's components where
 * Hilt would.
 */
package f7

import androidx.savedstate.findViewTreeSavedStateRegistryOwner

object a_2 {
    /** EntryPoints.get(component, entryPoint): the component itself, or the one its manager makes. */
    @JvmStatic fun <T> s(component: Any, entryPoint: Class<T>): T =
        entryPoint.cast(if (component is jc.b_2) component.g() else component)

    /** findViewTreeSavedStateRegistryOwner */
    @JvmStatic fun r(view: android.view.View): androidx.savedstate.SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
}
