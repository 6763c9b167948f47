/*
 * Stand-in for b6.t_2, the shrunk name of WorkManager's ForegroundUpdater (served): the real
 * interface.
 */
package b6

typealias t_2 = androidx.work.ForegroundUpdater
