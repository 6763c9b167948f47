/*
 * Stand-in for nc.o1_2, WorkManager's WorkConstraintsTracker under its shrunk name: b is its list of
 * constraint controllers (x5.d_2, over the real androidx.work 2.9.1 controllers).
 */
package nc

class o1_2(@JvmField val b: List<Any?>)
