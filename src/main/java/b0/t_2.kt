/*
 * A merged zero-argument lambda of the app over a state (a), by kind: 15 clears the typed key once
 * it is saved (StateObserver; the readable key form does the same), 25 flips a visibility flag
 * (ToggleIconLambda).
 */
package b0

class t_2(@JvmField val a: androidx.compose.runtime.MutableState<Any?>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            15 -> a.value = ""
            25 -> a.value = !(a.value as Boolean)
        }
    }
}
