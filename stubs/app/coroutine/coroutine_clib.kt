/*
 * More Compose foundation names under app.coroutine (a renderer: see coroutine.kt), as EditorState
 * names them: y1_2.b makes its layout key from the styles and selection (nothing is laid out, so
 * every key is the same).
 */
package app.coroutine

object y1_2 {
    @JvmStatic fun b(spanStyle: Any?, selection: Any?, paragraphStyle: Any?): Long = 0L
}
