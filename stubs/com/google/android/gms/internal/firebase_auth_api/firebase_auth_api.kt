/* Stand-ins for Firebase Auth's and Tink's shrunk internals (not served here): plain. */
package com.google.android.gms.internal.firebase_auth_api

class g5_2

class n5_2 {
    companion object {
        /** OutputPrefixType RAW. */
        @JvmField
        val e = n5_2()
    }
}

class o1_2(val tenantId: String?)

class p3_2
