/*
 * Stand-in for Firebase's common classes (com.google.firebase): Firebase is not served here. The
 * default app always exists, as if Firebase's init provider had run; the exceptions and Timestamp
 * carry what the licence code reads. Only the members the app calls.
 */
package com.google.firebase

import java.util.Date

class FirebaseApp private constructor() {
    companion object {
        private val defaultApp = FirebaseApp()

        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp
    }
}

open class FirebaseException(message: String) : Exception(message)

class FirebaseNetworkException(message: String) : FirebaseException(message)

class Timestamp(private val date: Date) {
    fun toDate(): Date = date

    /** toDate under the shrunk name (j8.p_2) TaskCallable kind 0 calls */
    fun b(): Date = date
}
