/*
 * Stand-in for a9, a shrunk catch-all of the Kotlin standard library (served); each member hands
 * on to the real library. b2_2 is also the base class app.backpress.CallbackRegistration extends
 * (navigationevent's NavigationEventInfo, which has no members), so it is an open class whose
 * static helpers sit in its companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a9

import kotlin.coroutines.CoroutineContext

open class b2_2 {
    companion object {
        /** isSelectionHandleInVisibleBound: nothing is laid out, so no handle is in view */
        @JvmStatic fun L(manager: app.update.d1_2, isStartHandle: Boolean): Boolean = false

        /** CoroutineContext.plus. */
        @JvmStatic fun S(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other

        /** ResultKt.throwOnFailure: rethrows the failure a resumed continuation carries. */
        @JvmStatic fun a0(result: Any?) {
            if (result is Result.Failure) throw result.exception
        }
    }
}

// Crashlytics' report under its shrunk name, as app.core2.ProviderFactory encodes it
// (Crashlytics is not served). Plain.
class v2_2

object CoroutineUtils {
    /** AbstractList.checkRangeIndexes: a sub-list's bounds against the list's size. */
    @JvmStatic fun checkSubIndex(fromIndex: Int, toIndex: Int, size: Int) =
        kotlin.collections.AbstractList.checkRangeIndexes(fromIndex, toIndex, size)
}
