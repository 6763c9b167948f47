/*
 * More Compose UI text names under w2 (fonts there) (a renderer: see w2.kt), as EditorState names them: d_2 is
 * its paragraph style. Nothing is laid out.
 */
package w2

/** ParagraphStyle */
open class d_2
