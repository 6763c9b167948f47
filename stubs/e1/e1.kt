/*
 * Stand-in for Compose saveable state under shrunk names (e1.*), a renderer: see
 * androidx/compose/runtime/saveable/saveable.kt. Composition runs once, so rememberSaveable
 * computes its value.
 */
package e1

/** SaveableStateHolder */
interface c_2 : androidx.compose.runtime.saveable.SaveableStateHolder

/** RememberSaveableKt */
object k_2 {
    /** rememberSaveable(inputs, init) */
    @JvmStatic fun c(inputs: Array<Any?>, init: Function0<Any?>, composer: Any?): Any? = init.invoke()
}

/** SaveableHolder: c is its registry, whose d answers canBeSaved */
class e_2() {
    @JvmField var c: Registry? = null

    // added for libfs: SaveableStateHolder over saved states (audio.ProviderFactory kind 11)
    constructor(savedStates: MutableMap<*, *>) : this()

    interface Registry {
        fun d(value: Any?): Boolean
    }
}

// added for libfs
// a composition local whose holder audio.ProviderFactory kind 12 initialises (a renderer)
object h_2 {
    @JvmField val a: r0.l2_2 = r0.l2_2()
}
