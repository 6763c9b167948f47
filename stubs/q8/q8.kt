/*
 * Stand-in for q8.g_2, a shrunk holder of Play services measurement (not served under this name), as
 * DispatchRunnable kind 22 reads its c (the service connection). Plain.
 *
 * Added for keyset: Firebase Auth's user classes under their shrunk names, as
 * keyset.KeysetHandler's createUser builds them: Firebase is not served here, so they are plain.
 * b_2 is a user info (from the account or one of its providers), f_2 the user metadata (last
 * sign-in and creation times), e_2 the user: f its providers, y its metadata, C its MFA enrolments;
 * i sets its multi-factor infos.
 */
package q8

import com.google.android.gms.internal.firebase_auth_api.s2_2
import com.google.android.gms.internal.firebase_auth_api.y2_2

class g_2(@JvmField val c: Any?)

class b_2 {
    constructor(account: s2_2)

    constructor(provider: y2_2)
}

class f_2(@JvmField val a: Long, @JvmField val b: Long)

class e_2(@JvmField val app: j8.g_2, @JvmField val userInfos: List<Any?>) {
    @JvmField var f: List<Any?>? = null
    @JvmField var y: f_2? = null
    @JvmField var z: Any? = null
    @JvmField var A: Any? = null
    @JvmField var C: List<*>? = null
    private var multiFactorInfos: List<*> = emptyList<Any?>()

    fun i(infos: List<*>) {
        multiFactorInfos = infos
    }
}
