/*
 * Stand-in for Compose runtime's ComposableLambdaKt under the facade name lowered code uses
 * (app.dispatch.ComposableLambdas), a renderer: see androidx/compose/runtime/runtime.kt. b_2 is
 * Compose foundation's pointer-input state action under an app.dispatch name (nothing runs it).
 * Also PendingAction and PackedCounter, the bundled library's queued action and its atomic state
 * counter (java.util.concurrent's AtomicInteger, served), as MultiActionTask kind 0 names them.
 */
package app.dispatch

object ComposableLambdas {
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Any?): b1.h_2 = b1.h_2(key, block, true)
}

/** pointer-input state action: kind, logic, state and source */
class b_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)

// Stand-in for a bundled library's semaphore-backed lock under the names DispatchTask's opcode 7
// reads (not served under these names).
interface DispatchLock

class DispatchLockImpl(@JvmField val semaphore: java.util.concurrent.Semaphore) : DispatchLock

/** A queued action run once. */
fun interface PendingAction {
    fun perform()
}

typealias PackedCounter = java.util.concurrent.atomic.AtomicInteger

/** a lowered composable held by a function reference: render(changed, composer) composes it (FunctionDispatcher variant 0) */
fun interface ComposeBlock {
    fun render(changed: Int, composer: app.runtime.Composer)
}
