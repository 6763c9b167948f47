/*
 * Stand-in for a lazy list item's content (LazyItemScope.(index) -> Unit, lowered with its composer
 * and flags) under the readable name DelegatingLambda's item kind casts to, a renderer: see
 * androidx/compose/runtime/runtime.kt. Added beside dispatch.kt for jsetup.
 */
package app.dispatch

interface ItemRenderer {
    fun render(scope: Any?, index: Int, composer: Any?, changed: Int): Any?
}
