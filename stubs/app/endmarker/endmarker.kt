/*
 * Stand-in for Compose runtime's persistent ordered set end marker (EndOfChain) under the name
 * app.coroutine.ScopedLambda uses, a renderer: see androidx/compose/runtime/runtime.kt.
 */
package app.endmarker

class EndMarker private constructor() {
    companion object {
        @JvmField val instance = EndMarker()
    }
}
