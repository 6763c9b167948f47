/*
 * Stand-in for Compose saveable state under shrunk names (e1.*), a renderer: see
 * androidx/compose/runtime/saveable/saveable.kt. Composition runs once, so rememberSaveable
 * computes its value.
 */
package e1

/** SaveableStateHolder */
interface c_2 : androidx.compose.runtime.saveable.SaveableStateHolder {
    /** SaveableStateProvider(key, content), lowered: the content runs once under its key. */
    fun b(key: Any, content: Any?, composer: Any?, changed: Int) =
        SaveableStateProvider(key) { androidx.compose.runtime.invokeContent(content, null, composer, 0) }
}

/** RememberSaveableKt */
object k_2 {
    /** rememberSaveable(inputs, init) */
    @JvmStatic fun c(inputs: Array<Any?>, init: Function0<Any?>, composer: Any?): Any? = init.invoke()
}

/** SaveableHolder: c is its registry, whose d answers canBeSaved */
class e_2() {
    @JvmField var c: Registry? = null
    /** the restored values and the registered providers (its hash table: a control words, b keys, c providers) */
    @JvmField val a: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField val b: Providers = Providers()
    class Providers {
        @JvmField val a: LongArray = LongArray(0)
        @JvmField val b: Array<Any?> = arrayOfNulls(0)
        @JvmField val c: Array<Any?> = arrayOfNulls(0)
    }

    // SaveableStateHolder over saved states (audio.ProviderFactory kind 11)
    constructor(savedStates: MutableMap<*, *>) : this()

    interface Registry {
        fun d(value: Any?): Boolean
    }
}

/** SaverScope */
interface b_2

/** a registered value provider: e() saves its values */
interface f_2 {
    fun e(): List<Any?>
}

// a composition local whose holder audio.ProviderFactory kind 12 initialises (a renderer)
object h_2 {
    @JvmField val a: r0.l2_2 = r0.l2_2()
}
