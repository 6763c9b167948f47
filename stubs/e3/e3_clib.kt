/*
 * More Compose UI names under e3 (a renderer: see e3.kt), as EditorState and u/a_2 name them:
 * m_2, a plain value (the text EditorState holds; the layout direction the insets getters take).
 * Nothing is laid out.
 */
package e3

open class m_2 {
    /** LayoutDirection's two values */
    companion object {
        @JvmField val Ltr = m_2()
        @JvmField val Rtl = m_2()
    }
}
