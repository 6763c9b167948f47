/*
 * Stand-in for androidx.activity's result callback and its registry entry under shrunk names, as
 * CallbackRunnable and b.j_2 use them: b_2 is ActivityResultCallback (c delivers the result), c_2
 * the registered callback (a, may be null) with its contract (b, the real
 * androidx.activity.result.contract.ActivityResultContract).
 */
package f

import androidx.activity.result.contract.ActivityResultContract

interface b_2 {
    fun c(result: Any?)
}

class c_2(@JvmField val a: b_2?, @JvmField val b: ActivityResultContract<*, *>)
