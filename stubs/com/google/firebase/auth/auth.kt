/*
 * Stand-in for Firebase Auth (com.google.firebase.auth): Firebase is not served here. Anonymous
 * sign-in gives this install a random user id and nothing more; an id alone passes no licence
 * check (the licence database, see the Firestore stand-in, knows no device). Only the members the
 * app calls.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseAuth private constructor() {
    /** The shrunk API client (e) and tenant id (i) the reCAPTCHA lookup reads. */
    @JvmField
    val e = RecaptchaConfigClient()
    @JvmField
    var i: String? = null
    // the app under its shrunk name (j8.g_2)
    @JvmField
    val a = j8.g_2()

    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString().replace("-", ""))
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instances = HashMap<FirebaseApp, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        @Synchronized
        fun getInstance(app: FirebaseApp): FirebaseAuth = instances.getOrPut(app) { FirebaseAuth() }

        // the app under its shrunk name is the default app
        @JvmStatic
        fun getInstance(app: j8.g_2): FirebaseAuth = getInstance()
    }
}

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser?)

/** Firebase Auth's backend client for the reCAPTCHA config: the sign-in service always refuses here. */
class RecaptchaConfigClient {
    fun requestConfig(request: com.google.android.gms.internal.firebase_auth_api.o1_2): Task<Any?> =
        Tasks.forException(IllegalStateException("Firebase Auth is not served"))
}

/** Firebase Auth's component registrar: builds the FirebaseAuth instance. */
object FirebaseAuthRegistrar {
    @JvmStatic
    fun `_lambda$getComponents$0`(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, container: Any?): Any? = FirebaseAuth.getInstance()
}
