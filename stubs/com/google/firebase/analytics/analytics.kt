/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics): Firebase is not served here, so
 * nothing is ever sent; the collection switch is only kept. Only the members the app calls.
 */
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor() {
    @Volatile
    private var collectionEnabled = true

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    /** Nothing is sent. */
    fun logEvent(name: String, params: android.os.Bundle?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
