/*
 * Stand-in for Compose foundation's BringIntoViewRequester under the name app.coroutine.ScopedLambda
 * kind 1 calls (compiled form, with the caller's continuation), a renderer: see androidx/compose/runtime/runtime.kt:
 * nothing is laid out, so there is nothing to scroll and it returns at once.
 */
package app.scroll

import kotlin.coroutines.Continuation

class ScrollRequester {
    fun bringIntoView(rect: app.geometry.Rect?, continuation: Continuation<Any?>): Any? = Unit
}
