/*
 * Stand-in for f7.a_2, a shrunk catch-all of served libraries (kotlinx.coroutines' intrinsics,
 * Hilt's EntryPoints, DataStore's file name, savedstate's view-tree owner, Compose's IntSize.toSize); each member hands on to the real library, or to
 * the app's components where Hilt would.
 */
package f7

import androidx.datastore.dataStoreFile
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

object a_2 {
    /** WorkTypeConverters.stateToInt (SwitchAction kind 5) */
    @JvmStatic fun M(state: androidx.work.WorkInfo.State): Int = androidx.work.impl.model.WorkTypeConverters.stateToInt(state)
    /** DataStore's dataStoreFile(context, fileName) (SwitchedLambda opcode 6) */
    @JvmStatic fun n(context: android.content.Context, fileName: String): java.io.File =
        context.dataStoreFile(fileName)

    /** Compose's IntSize.toSize: packed ints to packed floats */
    @JvmStatic fun O(size: Long): Long {
        val w = (size shr 32).toInt().toFloat()
        val h = (size and 0xffffffffL).toInt().toFloat()
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * startUndispatchedOrReturn on a flow scope: runs block (a suspend lambda taking the scope) in a
     * new coroutine scope, with the continuation the scope was built for.
     */
    @JvmStatic fun L(scope: ee.d2, alwaysRethrow: Boolean, receiver: Any?, block: Any): Any? =
        ee.f0_2.j(block, scope.uCont)

    /** A Compose gesture wait on an o.k0_2 node: no pointer input arrives, so it ends at once. */
    @JvmStatic fun e(node: o.k0_2, pass: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? = Unit

    /** EntryPoints.get(component, entryPoint): the component itself, or the one its manager makes. */
    @JvmStatic fun <T> s(component: Any, entryPoint: Class<T>): T =
        entryPoint.cast(if (component is jc.b_2) component.g() else component)

    /** ViewTreeSavedStateRegistryOwner.get(view) (androidx.savedstate). */
    @JvmStatic fun r(view: android.view.View): androidx.savedstate.SavedStateRegistryOwner? =
        view.findViewTreeSavedStateRegistryOwner()

    /** a list copied into a new ArrayList, an empty one for null (Firebase Auth's list helper) */
    @JvmStatic fun U(list: List<*>?): ArrayList<Any?> = if (list == null) ArrayList() else ArrayList(list)

    /** coroutineScope(block) (MultiStepContinuation kind 1): block runs in a new scope */
    @JvmStatic suspend fun P(block: suspend (kotlinx.coroutines.CoroutineScope) -> Any?): Any? =
        kotlinx.coroutines.coroutineScope { block(this) }
}
