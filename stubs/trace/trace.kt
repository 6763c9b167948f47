/*
 * Stand-in for androidx.tracing's level read under the name TaskRunnable kind 9 reads (not served
 * under this name).
 */
package trace

object TraceSupport {
    @JvmField val level = 0
}
