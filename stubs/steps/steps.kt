/*
 * The step callback of Compose's snapping approach ((delta: Float) -> Unit) under the name
 * app.callbacks2.DelegatingCallbacks takes: Kotlin's own function type.
 */
package steps

typealias StepCallback = (Float) -> Unit
