/*
 * Stand-in for a6.p_2, the shrunk name of WorkManager's WorkSpec as the bundled code reads it; it
 * hands on to the real androidx.work.impl.model.WorkSpec: q is expedited, c the worker class name,
 * j the constraints.
 *
 * Stand-in for Firebase options under shrunk names (a6.*): Firebase is not served here. g_2 is a
 * plain options value carrying the int it was built with.
 */
package a6

import androidx.work.impl.model.WorkSpec

class p_2(@JvmField val spec: WorkSpec) {
    @JvmField val q: Boolean = spec.expedited
    @JvmField val c: String = spec.workerClassName
    @JvmField val j: s5.e_2 = s5.e_2(spec.constraints)
}

class g_2(@JvmField val a: Int)
