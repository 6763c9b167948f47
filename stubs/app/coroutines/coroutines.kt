/*
 * Stand-in for Compose foundation pointer-input state under the app.coroutines names the decompiled
 * build gave it, a renderer: see androidx/compose/foundation/foundation.kt. No input arrives here.
 */
package app.coroutines

/** the scope a state block runs in */
open class y2_2
/** a node's state: e holds the start value, a hands it the scope and state actions */
open class q3_2 {
    @JvmField var e: Any? = null
    fun a(scopeAction: Any?, stateAction: Any?) {}
}
