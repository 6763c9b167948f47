/*
 * Stand-in for x5.d_2, WorkManager's ConstraintController under its shrunk name; it hands on to the
 * real androidx.work 2.9.1 controller: b is hasConstraint, a is track (2.9.1's track takes no
 * constraints).
 */
package x5

import androidx.work.impl.constraints.controllers.ConstraintController

class d_2(private val controller: ConstraintController<*>) {
    fun b(spec: a6.p_2): Boolean = controller.hasConstraint(spec.spec)
    fun a(constraints: s5.e_2): he.i_2 = controller.track()
}
