/*
 * Stand-in for Compose foundation's lazy list item provider (LazyListItemProviderImpl) under the
 * readable name DelegatingLambda's item kind uses (app.lazy.LazyItem), a renderer: see
 * androidx/compose/runtime/runtime.kt. owner is its interval content, callState the item scope its
 * items are drawn in.
 */
package app.lazy

class LazyItem(@JvmField val owner: app.intervals.IntervalContent, @JvmField val callState: Any?)
