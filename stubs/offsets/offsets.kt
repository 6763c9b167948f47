/*
 * Stand-in for a Compose slide-offset lambda (Compose is the renderer, see
 * androidx/compose/runtime/runtime.kt) under the name ValueDecoder kind 7 uses: it holds the
 * direction and its kind; nothing slides.
 */
package offsets

class DirectionalOffset(@JvmField val direction: Int, @JvmField val kind: Int)
