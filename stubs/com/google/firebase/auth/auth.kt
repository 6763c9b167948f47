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
    }
}

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser?)
