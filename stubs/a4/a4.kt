/*
 * Stand-in for a4.t_2, a shrunk merged suspend block of a Compose library, a renderer: see
 * androidx/compose/runtime/runtime.kt. It captures one value and runs, in a coroutine scope, work
 * that only updates what would be drawn; nothing is drawn, so it ends at once.
 */
package a4

class t_2(private val captured: Any?, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}

/** A shrunk suspend callback of the same library, invoked with the caller's continuation; it ends at once. */
class f_2 {
    fun invoke(completion: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}

/**
 * a4.y_2 is a merged flow of the bundled libraries: kind 3 is WorkManager's combined constraints
 * state (the first state that is not ConstraintsMet, else ConstraintsMet), through the real combine.
 */
class y_2(private val flows: Array<kotlinx.coroutines.flow.Flow<Any?>>, private val kind: Int) :
    kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        kotlinx.coroutines.flow.combine(*flows) { states ->
            states.firstOrNull { it != androidx.work.impl.constraints.ConstraintsState.ConstraintsMet }
                ?: androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
        }.collect(collector)
    }
}

/** a merged predicate; kind 28 (SwitchedLambda opcode 19) matches fade items whose key is not the current one */
class j_2(private val key: Any?, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as o0.t0_2.Item).a != key
}

/** c2_2 kind 4 is a text field's edit-command callback (processor, value callback, session ref); no
 * keyboard is shown, so no edit command arrives */
class c2_2(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}

/** t1_2 kind 12 is tapPressTextFieldModifier's DisposableEffect (holder of the pressed interaction, source): on dispose the press is forgotten */
class t1_2(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = object : androidx.compose.runtime.DisposableEffectResult {
        override fun dispose() { (a as r0.v0_2).value = null }
    }
}

/** z_2 kind 15 is the selection magnifier's launched block (target state, animatable): nothing animates, so it ends at once */
class z_2(private val a: Any?, private val b: Any?, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int, private val flag: Boolean) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}
/** the alpha effect of AnimatedToggleContent: nothing animates, so the alpha takes its end at once */
class k0_2(private val alpha: m.c_2, private val isExpanded: Boolean, private val spec: Any?, private val onChange: Function0<*>,
           completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        alpha.e(if (isExpanded) 1f else 0f)
        return Unit
    }
}
/** the scale effect of AnimatedToggleContent: nothing animates, so the scale takes its end at once */
class q0_2(private val scale: m.c_2, private val isExpanded: Boolean, private val spec: Any?,
           completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        scale.e(if (isExpanded) 1f else 0.8f)
        return Unit
    }
}
/**
 * r_2 is Tink's ProtoKeySerialization (b type URL, c value, d key material type, e output prefix
 * type, f id requirement); s is create, which app.callbacks.MultiHolder's createKeySerialization
 * (its kind 6) checks and builds.
 */
class r_2 private constructor(
    @JvmField val b: String,
    @JvmField val c: com.google.android.gms.internal.firebase_auth_api.p3_2,
    @JvmField val d: com.google.android.gms.internal.firebase_auth_api.g5_2,
    @JvmField val e: com.google.android.gms.internal.firebase_auth_api.n5_2,
    @JvmField val f: Int?
) {
    companion object {
        @JvmStatic
        @Throws(java.security.GeneralSecurityException::class)
        fun s(
            typeUrl: String,
            value: com.google.android.gms.internal.firebase_auth_api.p3_2,
            keyMaterialType: com.google.android.gms.internal.firebase_auth_api.g5_2,
            outputPrefixType: com.google.android.gms.internal.firebase_auth_api.n5_2,
            idRequirement: Int?
        ): r_2 {
            app.callbacks.MultiHolder.createKeySerialization(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement)
            return r_2(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement)
        }
    }
}

/** b1_2 kind 21 is the lazy initializer of the input method manager of a view (a KeysetHandler's first). */
class b1_2(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        ((owner as keyset.KeysetHandler).first as android.view.View).context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
}
