/*
 * Stand-in for a6.p_2, the shrunk name of WorkManager's WorkSpec as the bundled code reads it; it
 * hands on to the real androidx.work.impl.model.WorkSpec: q is expedited, c the worker class name,
 * j the constraints.
 */
package a6

import androidx.work.impl.model.WorkSpec

class p_2(@JvmField val spec: WorkSpec) {
    @JvmField val q: Boolean = spec.expedited
    @JvmField val c: String = spec.workerClassName
    @JvmField val j: s5.e_2 = s5.e_2(spec.constraints)
}
