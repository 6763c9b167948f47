/*
 * Stand-in for Firebase Auth's internal provider under the name AuthTokenProvider uses (Firebase is
 * not served): fetchToken gets an access token, currentUid the signed-in user's id.
 */
package app.auth.client

import com.google.android.gms.tasks.Task

interface AuthClient {
    fun fetchToken(forceRefresh: Boolean): Task<*>

    fun currentUid(): String?
}
