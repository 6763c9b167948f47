/*
 * Stand-in for Compose runtime's snapshot state observer under the name app.coroutine.ScopedLambda
 * kind 8 disposes, a renderer: see androidx/compose/runtime/runtime.kt.
 */
package app.observer

interface StateObserver {
    fun unregister(source: app.channels.EventSource)
    fun stop()
    fun dispose()
}
