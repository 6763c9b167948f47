/*
 * Stand-ins for Firebase Auth's request plumbing and Tink's AES-CTR-HMAC and ECIES parameter types
 * as bundled (shrunk) in Firebase Auth, under the names app.core2.CryptoParamsBuilder uses;
 * Firebase is not served. Plain. Kept apart from firebase_auth_api.kt while another branch edits
 * it; the lead may merge the two.
 */
package com.google.android.gms.internal.firebase_auth_api

/** The callback of an auth API request: e takes the response, zza the error text. */
interface j2 {
    fun e(response: e2_2)

    fun zza(message: String)
}

/** A response of the auth API. */
interface e2_2

/** The signupNewUser request body. */
class z2_2(first: String?, second: String?, third: String?, fourth: String?, token: String?, flags: Int)

/** The response parser a request is sent with. */
class a3_2

/** The auth API's client: f builds an endpoint URL from a path and the API key, b its configuration. */
open class b2_2(@JvmField val b: Any?) {
    open fun f(path: String, apiKey: String): String = "https://www.googleapis.com/identitytoolkit/v3/relyingparty$path?key=$apiKey"
}

class c2_2(config: Any?) : b2_2(config)

/** EciesParameters.CurveType (e: CURVE25519). */
class e8_2 {
    companion object {
        @JvmField val e = e8_2()
    }
}

/** EciesParameters.HashType. */
class f8_2

/** EciesParameters.PointFormat. */
class g8_2

/** A salt (Bytes). */
class g1_2

/** AesCtrHmacAeadParameters: key sizes, IV and tag sizes, variant and hash type. */
class g6_2(
    @JvmField val aesKeySize: Int,
    @JvmField val hmacKeySize: Int,
    @JvmField val ivSize: Int,
    @JvmField val tagSize: Int,
    @JvmField val variant: g5_2?,
    @JvmField val hashType: g5_2?,
)

/**
 * EciesParameters: curve, hash, point format, DEM parameters, variant, salt. g is the set of
 * supported DEM parameters; no Tink DEM parameters are built here, so it is empty.
 */
class h8_2(
    @JvmField val curve: e8_2?,
    @JvmField val hash: f8_2?,
    @JvmField val pointFormat: g8_2?,
    @JvmField val demParameters: Any?,
    @JvmField val variant: Any?,
    @JvmField val salt: g1_2?,
) {
    companion object {
        @JvmField val g: Set<Any?> = emptySet()
    }
}
