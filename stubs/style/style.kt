/*
 * Stand-ins for Compose's text style values (TextAlign, BaselineShift, TextDecoration,
 * TextDirection, TextGeometricTransform, TextIndent, LineBreak; Compose is the renderer, see
 * androidx/compose/runtime/runtime.kt) under the names ValueDecoder's savers use: plain values.
 */
package style

data class Alignment(@JvmField val value: Int)

data class BaselineShift(@JvmField val multiplier: Float)

data class Decoration(@JvmField val mask: Int)

data class Direction(@JvmField val value: Int)

data class GeometricTransform(@JvmField val scaleX: Float, @JvmField val skewX: Float)

/** TextIndent: both indents as packed text sizes. */
data class Indent(@JvmField val firstLine: Long, @JvmField val restLine: Long)

data class LineBreak(@JvmField val mask: Int)
