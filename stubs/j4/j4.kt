/*
 * Stand-in for androidx.fragment's FragmentManager and DialogFragment under shrunk names (j4.*), as
 * DispatchRunnable kinds 5 and 6 use them (not in the build; plain): z_2.y runs pending actions,
 * j_2's j0 is the dismiss listener and r0 the dialog it is told about.
 */
package j4

open class z_2 {
    open fun y(allowStateLoss: Boolean) {}
}

class j_2(@JvmField val j0: android.content.DialogInterface.OnDismissListener) {
    @JvmField var r0: android.content.DialogInterface? = null
}
