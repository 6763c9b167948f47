/*
 * Stand-in for WorkManager 2.10's NetworkRequestConstraintController log tag under the readable
 * name MultiActionTask kind 13 uses; the same tag as w5.i_2 (2.10 is not the served 2.9.1).
 */
package app.work.constraints

object NetworkConstraints {
    @JvmField val TAG: String = w5.i_2.a
}
