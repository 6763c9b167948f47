/*
 * Stand-in for kotlinx.coroutines' internal NULL symbol (internal to the served library, so not
 * reachable under this name), which ResumableTask kind 4 reads as the placeholder for a null value.
 */
package app.flowinternal

object NullMarker {
    @JvmField val value: Any = Any()
}
