/*
 * Stand-in for kotlinx.coroutines' Job (served) under the name TaskRunnable kind 19 cancels.
 */
package coroutines

typealias CancellableWork = kotlinx.coroutines.Job
