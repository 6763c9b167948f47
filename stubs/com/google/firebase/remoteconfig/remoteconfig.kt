/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): Firebase is not served
 * here, so nothing is ever fetched and every value is the in-app default (false for a boolean
 * without one), as with the real client before its first fetch. Only the members the app calls.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    @Synchronized
    fun getBoolean(key: String): Boolean = defaults[key]?.toString().toBoolean()

    companion object {
        private val instances = HashMap<FirebaseApp, FirebaseRemoteConfig>()

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instances.getOrPut(FirebaseApp.getInstance()) { FirebaseRemoteConfig() }
    }
}
