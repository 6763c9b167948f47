/*
 * Stand-in for c6.a_2, the shrunk name of WorkManager's main-thread executor type (served): the
 * real java.util.concurrent.Executor the TaskExecutor hands out.
 */
package c6

typealias a_2 = java.util.concurrent.Executor
