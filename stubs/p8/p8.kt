/*
 * Stand-ins for Firebase Auth's public classes under their shrunk names (p8.*), as
 * keyset.KeysetHandler's link and failure paths read them: Firebase is not served here, so they are
 * plain. b_2 is AuthCredential (e its provider), c_2 EmailAuthCredential (c the password), l_2
 * PhoneAuthCredential; k_2 is MultiFactorInfo (e its factor id), m_2 and o_2 its phone and TOTP
 * kinds; e_2 is FirebaseAuthException; u_2 a result callback and x_2 a result.
 */
package p8

abstract class b_2 {
    abstract fun e(): String
}

class c_2(@JvmField val c: String?) : b_2() {
    override fun e(): String = "password"
}

class l_2 : b_2() {
    override fun e(): String = "phone"
}

abstract class k_2 {
    abstract fun e(): String
}

class m_2 : k_2() {
    override fun e(): String = "phone"
}

class o_2 : k_2() {
    override fun e(): String = "totp"
}

class e_2(@JvmField val errorCode: String, message: String) : com.google.android.gms.internal.measurement.g_2(message)

interface u_2

class x_2
