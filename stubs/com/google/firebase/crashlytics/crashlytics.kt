/*
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): Firebase is not served
 * here, so no report is ever sent; the collection switch is only kept. Only the members the app
 * calls.
 */
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    @Volatile
    private var collectionEnabled = true

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
