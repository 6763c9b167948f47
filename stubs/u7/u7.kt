/*
 * Stand-in for androidx.activity's back dispatcher helper under a shrunk name (u7.w0_2), as
 * SwitchAction kind 16 names it: b(dispatcher, input) adds a back input to the dispatcher's list
 * (a list here: no back gesture arrives).
 */
package u7

object w0_2 {
    @JvmStatic fun b(dispatcher: Any?, input: Any?) {
        @Suppress("UNCHECKED_CAST")
        (dispatcher as? MutableList<Any?>)?.add(input)
    }
}
