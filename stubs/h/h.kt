/*
 * Stand-in for Compose foundation's smart-selection lookup under a shrunk name, a renderer (see
 * androidx/compose/runtime/runtime.kt): nothing is shown, so no text is classified and d answers
 * null.
 */
package h

object d_2 {
    @JvmStatic fun d(b: Any?, c: Any?): Any? = null
}
