/*
 * Stand-in for Compose UI's text input types under the names app.coroutine.ScopedLambda uses,
 * a renderer: see androidx/compose/runtime/runtime.kt. FieldValue is app.selection's.
 */
package app.input

typealias FieldValue = app.selection.FieldValue

class InputOptions

class InputService

interface OffsetMapping {
    fun toTransformed(offset: Int): Int
}
