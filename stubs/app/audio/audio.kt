/*
 * Stand-in for Firestore's CredentialsProvider (Firestore is not served) under the name
 * app.auth.AuthComponent extends: the base of the token providers; AuthComponent calls none of its
 * members.
 * Also DeferredAction, Compose Material's launched hide block under the name MultiActionTask kind 3
 * gives it (a renderer: it only asks the state to hide).
 */
package app.audio

abstract class AudioUtils

class DeferredAction(
    private val state: app.material.VisibilityState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        state.hide()
        return Unit
    }
}

/** Firebase's API-not-available exception under the name AuthTokenProvider fails with. */
class AuthUnavailableException(message: String) : Exception(message)
