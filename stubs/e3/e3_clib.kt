/*
 * More Compose UI names under e3 (a renderer: see e3.kt), as EditorState names them: m_2 is
 * the text it holds (AnnotatedString). Nothing is laid out.
 */
package e3

/** AnnotatedString */
open class m_2
