/*
 * Stand-in for lc.k_2, the shrunk name of androidx.core's SoftwareKeyboardControllerCompat
 * (served): it hands on to the real class and keeps the view it was made for.
 */
package lc

import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat

class k_2(@JvmField val view: View) {
    @JvmField val controller = SoftwareKeyboardControllerCompat(view)
}

/** a holder whose b counts what is pending (SwitchedLambda opcode 21) */
class e1_2(@JvmField val b: Any?)
