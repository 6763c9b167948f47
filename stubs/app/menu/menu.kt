/*
 * Stand-in for a bundled library's action-mode holder under the name TaskRunnable kind 8 reads
 * (not served under this name).
 */
package app.menu

class ActionModeHost {
    @JvmField var actionMode: android.view.ActionMode? = null
}
