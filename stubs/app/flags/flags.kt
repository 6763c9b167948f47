/*
 * Stand-in for Compose foundation's feature flag that app.coroutine.ScopedLambda kind 3 reads,
 * a renderer: see androidx/compose/runtime/runtime.kt. Off: the extra input bridge task is not launched.
 */
package app.flags

object FeatureFlags {
    @JvmField var enabled: Boolean = false
}
