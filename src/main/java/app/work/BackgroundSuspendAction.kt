/*
 * Runs one suspending callback chosen by an integer type, casting the captured target to the class
 * that type expects. Types 0 and 3 take their boolean from the call argument, and every other type
 * uses the flag fixed when the object was built.
 */
package app.work

import android.content.ComponentName
import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import app.documents.ui.LibraryViewModel
import b6.i_2
import b6.k_2
import app.motion.l6
import r0.b1_2
import r0.v0_2

class BackgroundSuspendAction(
    val flag: Boolean,
    val target: Any,
    val type: Int,
) : suspend (Any?) -> Unit {
    /**
     * Suits types 0 and 3, which ignore the captured flag; any other type built this way always
     * takes its false path.
     */
    constructor(target: Any, type: Int) : this(false, target, type)

    override suspend operator fun invoke(p1: Any?) {
        // types 0 and 3 receive the flag as the argument, the others use the captured one
        val flag = if (type == 0 || type == 3) p1 as Boolean else this.flag
        when (type) {
            0 -> if (!flag) (target as l6).a()
            1 -> {
                val viewModel = target as LibraryViewModel
                if (flag) {
                    viewModel.clearPrompt()
                    viewModel.documentState.value = null
                }
            }
            2 -> {
                val observable = target as b1_2
                // A true flag passes 2 to h and a false flag passes 1.
                observable.h(if (flag) 2 else 1)
            }
            3 -> {
                val context = target as Context
                k_2.a(
                    context.packageManager,
                    ComponentName(context, RescheduleReceiver::class.java),
                    flag,
                    i_2.a,
                )
            }
            else -> {
                val state = target as v0_2
                // Every type other than 0 to 3 lands here: true stores the current epoch
                // milliseconds, and false clears the state to null.
                state.setValue(if (flag) System.currentTimeMillis() else null)
            }
        }
    }
}
