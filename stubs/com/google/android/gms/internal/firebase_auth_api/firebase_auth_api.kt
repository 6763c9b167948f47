/* Stand-ins for Firebase Auth's and Tink's shrunk internals (not served here): plain. */
package com.google.android.gms.internal.firebase_auth_api

import java.security.GeneralSecurityException

class g5_2 {
    // the HKDF parameters (kind 22) with their MAC name, and the named constants
    private var label = ""

    constructor()

    constructor(kind: Int, macName: String, flag: Boolean) {
        label = macName
    }

    /** the KDF id of the HKDF MAC: HKDF_SHA256 0x0001, HKDF_SHA384 0x0002, HKDF_SHA512 0x0003 */
    fun b(): ByteArray = byteArrayOf(0, (listOf("HmacSha256", "HmacSha384", "HmacSha512").indexOf(label) + 1).toByte())

    override fun toString(): String = label

    companion object {
        private fun named(label: String) = g5_2().also { it.label = label }

        /** KeyStatus ENABLED, DISABLED, DESTROYED */
        @JvmField val c = named("ENABLED")
        @JvmField val d = named("DISABLED")
        @JvmField val e = named("DESTROYED")

        /** KeyMaterialType SYMMETRIC, ASYMMETRIC_PRIVATE (ASYMMETRIC_PUBLIC and REMOTE complete g2_2.z) */
        @JvmField val w = named("SYMMETRIC")
        @JvmField val x = named("ASYMMETRIC_PRIVATE")
        internal val asymmetricPublic = named("ASYMMETRIC_PUBLIC")
        internal val remote = named("REMOTE")

        // the hash types (A SHA1 ... E SHA512) and the NO_PREFIX variants of
        // AES-CTR-HMAC (H) and ECIES (o0) parameters, as app.core2.CryptoParamsBuilder names them
        @JvmField val A = named("SHA1")
        @JvmField val B = named("SHA224")
        @JvmField val C = named("SHA256")
        @JvmField val D = named("SHA384")
        @JvmField val E = named("SHA512")
        @JvmField val H = named("NO_PREFIX")
        @JvmField val o0 = named("NO_PREFIX")
    }
}

class n5_2 {
    companion object {
        /** OutputPrefixType RAW. */
        @JvmField
        val e = n5_2()

        // the other output prefix types g2_2.I and T map
        internal val tink = n5_2()
        internal val legacy = n5_2()
        internal val crunchy = n5_2()
    }
}

class o1_2(val tenantId: String?) : h2_2() {
    // o1_2 is also the link operation for an email or phone credential
    @JvmField var credential: p8.b_2? = null

    constructor(credential: p8.c_2) : this(null as String?) {
        this.credential = credential
    }

    constructor(credential: p8.l_2) : this(null as String?) {
        this.credential = credential
    }

    override fun a(): String = if (credential is p8.l_2) "linkPhoneAuthCredential" else "linkEmailAuthCredential"
}

class p3_2

// What keyset.KeysetHandler (Tink as bundled in Firebase Auth, merged with Firebase Auth's
// callbacks) calls. No Tink key manager, parser or key creator is registered on this machine, and
// the sign-in service always refuses; the rest is plain.

/** Tink's Key: B is the id requirement. */
abstract class g2_2 {
    open fun B(): Int? = null

    companion object {
        private val materialTypes get() = listOf(g5_2.w, g5_2.x, g5_2.asymmetricPublic, g5_2.remote)
        private val prefixTypes get() = listOf(n5_2.tink, n5_2.legacy, n5_2.e, n5_2.crunchy)

        /** KeyMaterialType from its number (3 SYMMETRIC ... 6 REMOTE) */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun z(number: Int): g5_2 = materialTypes.getOrNull(number - 3)
            ?: throw GeneralSecurityException("Unable to parse KeyMaterialType: $number")

        /** OutputPrefixType from its number (3 TINK, 4 LEGACY, 5 RAW, 6 CRUNCHY) */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun I(number: Int): n5_2 = prefixTypes.getOrNull(number - 3)
            ?: throw GeneralSecurityException("Unable to parse OutputPrefixType: $number")

        @JvmStatic
        fun Q(type: g5_2): Int = materialTypes.indexOf(type).also { require(it >= 0) { "Unable to serialize $type" } } + 3

        @JvmStatic
        fun T(type: n5_2): Int = prefixTypes.indexOf(type).also { require(it >= 0) { "Unable to serialize $type" } } + 3

        /** whether an algorithm of this FIPS class may run: FIPS mode is off here */
        @JvmStatic
        fun s(compatibility: Int): Boolean = true

        // the auth API's POST of a request, as app.core2.CryptoParamsBuilder sends
        // signupNewUser; the sign-in service always refuses here, so the callback gets the error.
        @JvmStatic
        fun E(url: String, request: z2_2, callback: b9_2, parser: a3_2, config: network.ClientConfig?) =
            callback.refuse("OPERATION_NOT_ALLOWED")
    }
}

/** LegacyProtoKey: a key kept as its serialization a. */
class ca_2(@JvmField val a: a4.r_2, config: p5_2?) : g2_2() {
    override fun B(): Int? = a.f
}

/** A private key: e0 gives its public key. */
abstract class v8_2 : g2_2() {
    abstract fun e0(): g2_2
}

/** Parameters: a is hasIdRequirement. */
abstract class m5_2 {
    abstract fun a(): Boolean
}

/** The key-id strategy markers and configuration of KeysetHandle (b random id, c the config). */
class p5_2(kind: Int) {
    companion object {
        @JvmField val b = p5_2(0)
        @JvmField val c = p5_2(0)
    }
}

open class q5_2

/** The proto-keyset configuration: with no parser registered a key stays a LegacyProtoKey. */
class o5_2 : q5_2() {
    fun b(serialization: a4.r_2): g2_2 = ca_2(serialization, null)

    @Throws(GeneralSecurityException::class)
    fun c(key: g2_2): a4.r_2 =
        (key as? ca_2)?.a ?: throw GeneralSecurityException("No serializer registered for ${key.javaClass.name}")
}

object ea_2 {
    @JvmField val b: q5_2 = o5_2()
    @JvmField val c: p5_2 = p5_2.c

    /** Hex.encode */
    @JvmStatic
    fun r(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}

/** TinkFlag validateKeysetsOnParsing (b), off by default. */
class u7_2 {
    @JvmField val b: Any? = java.util.concurrent.atomic.AtomicBoolean(false)

    companion object {
        @JvmField val a = u7_2()
    }
}

/** KeysetHandle.Entry: a key, b status, c id, d primary, e parse failed, f status number (3 to 5). */
class i5_2(@JvmField val a: g2_2, @JvmField val f: Int, @JvmField val c: Int, @JvmField val d: Boolean, @JvmField val e: Boolean) {
    @JvmField val b: g5_2? = when (f) {
        3 -> g5_2.c
        4 -> g5_2.d
        5 -> g5_2.e
        else -> null
    }
}

/** KeysetHandle.Builder.Entry: a primary, b parameters, c id strategy. */
class h5_2(@JvmField val b: m5_2) {
    @JvmField var a = false
    @JvmField var c: p5_2? = null
}

/** A parameters holder (b) and the engine lookup p, which has no engine here. */
class b1_2(@JvmField val b: Any?) {
    companion object {
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun p(): Any? = throw GeneralSecurityException("no engine available")
    }
}

class y8_2(size: Int)

/** The key creation registry (b): no creator is registered. */
class ga_2 {
    @Throws(GeneralSecurityException::class)
    fun a(parameters: m5_2, idRequirement: Int?): g2_2 =
        throw GeneralSecurityException("Creating a key from ${parameters.javaClass.name} is not supported")

    companion object {
        @JvmField val b = ga_2()
    }
}

object fb {
    @JvmField val a: java.nio.charset.Charset = Charsets.UTF_8
}

/** Random.randBytes */
object db {
    private val random = java.security.SecureRandom()

    @JvmStatic
    fun a(size: Int): ByteArray = ByteArray(size).also { random.nextBytes(it) }
}

/** HPKE ids: b X25519_HKDF_SHA256, c P256, d P384, e P521 KEM ids; f the HKDF_SHA256 KDF id. */
object g9_2 {
    @JvmField val b = byteArrayOf(0, 0x20)
    @JvmField val c = byteArrayOf(0, 0x10)
    @JvmField val d = byteArrayOf(0, 0x11)
    @JvmField val e = byteArrayOf(0, 0x12)
    @JvmField val f = byteArrayOf(0, 1)
}

/** The curves of the NIST HPKE KEM. */
enum class y0_2 { NIST_P256, NIST_P384, NIST_P521 }

/** The keyset proto builder: b the message, d copy-on-write, b() build. */
class w3_2(@JvmField var b: Any?) {
    fun d() {}

    fun b(): Any? = b
}

/** Keyset proto: u key count, z keys, v primary id, e its bytes (no proto runtime here). */
class v_2 {
    private val keys = ArrayList<u_2>()
    private var primaryKeyId = 0

    fun u(): Int = keys.size
    fun z(): List<u_2> = keys
    fun v(): Int = primaryKeyId
    fun e(): ByteArray = throw UnsupportedOperationException("Tink's proto serialization is not served here")

    companion object {
        @JvmStatic fun w(): w3_2 = w3_2(v_2())
        @JvmStatic fun A(keyset: v_2, key: u_2) { keyset.keys.add(key) }
        @JvmStatic fun B(keyset: v_2, id: Int) { keyset.primaryKeyId = id }
    }
}

/** Keyset.Key proto: u id, z status, v key data, A output prefix type. */
class u_2 {
    private var keyId = 0
    private var status = 0
    private var keyData: n_2? = null
    private var prefix = 0

    fun u(): Int = keyId
    fun z(): Int = status
    fun v(): n_2 = keyData!!
    fun A(): Int = prefix

    companion object {
        @JvmStatic fun w(): w3_2 = w3_2(u_2())
        @JvmStatic fun x(key: u_2, data: n_2) { key.keyData = data }
        @JvmStatic fun C(key: u_2, status: Int) { key.status = status }
        @JvmStatic fun y(key: u_2, id: Int) { key.keyId = id }
        @JvmStatic fun B(key: u_2, prefix: Int) { key.prefix = prefix }
    }
}

/** KeyData proto: x type URL, w value, A key material type. */
class n_2 {
    private var typeUrl = ""
    private var value: p3_2? = null
    private var materialType = 0

    fun x(): String = typeUrl
    fun w(): p3_2 = value!!
    fun A(): Int = materialType

    companion object {
        @JvmStatic fun u(): w3_2 = w3_2(n_2())
        @JvmStatic fun y(data: n_2, url: String) { data.typeUrl = url }
        @JvmStatic fun z(data: n_2, bytes: p3_2) { data.value = bytes }
        @JvmStatic fun B(data: n_2, type: Int) { data.materialType = type }
    }
}

/** KeysetInfo, as r5_2.a makes it from a keyset (a is the marker read before). */
class y3_2(private val keyset: v_2)

object r5_2 {
    @JvmField val a: Int = 0

    @JvmStatic fun a(keyset: v_2): y3_2 = y3_2(keyset)
}

/** A key manager: a its type URL, c its key material type number; z9_2 a private-key manager. */
open class aa_2(@JvmField val a: String, @JvmField val c: Int)

class z9_2(a: String, c: Int) : aa_2(a, c)

/** The key manager registry (d): no manager is registered. */
class u9_2 {
    @Throws(GeneralSecurityException::class)
    fun d(typeUrl: String): aa_2 = throw GeneralSecurityException("No key manager found for key type $typeUrl")

    companion object {
        @JvmField val d = u9_2()
    }
}

/** The serialization registry: no parser or serializer is registered. */
class eb_2 {
    @Throws(GeneralSecurityException::class)
    fun b(serialization: a4.r_2): g2_2 = throw GeneralSecurityException("No parser for ${serialization.b}")

    @Throws(GeneralSecurityException::class)
    fun c(key: g2_2): a4.r_2 = throw GeneralSecurityException("No serializer for ${key.javaClass.name}")
}

class ka_2 {
    @JvmField val a = java.util.concurrent.atomic.AtomicReference<Any?>(eb_2())

    companion object {
        @JvmField val b = ka_2()
    }
}

/** The primitive wrapper: b builds the primitive from a keyset. */
interface c5_2 {
    @Throws(GeneralSecurityException::class)
    fun b(keyset: Any?, primitiveClass: Class<*>?): Any?
}

/** The primitive registry (b: map of constructor keys) and the requested primitive (cb_2.a). */
class b9_2(@JvmField val b: Map<Any?, Any?>) {
    // also the callback of an auth API request (the API, the result handler, the
    // request's own callback, which refuse hands the error text to)
    private var request: j2? = null

    constructor(api: b1_2, handler: keyset.KeysetHandler, request: j2) : this(emptyMap()) {
        this.request = request
    }

    fun refuse(message: String) {
        request?.zza(message)
    }
}

class cb_2(@JvmField val a: Class<*>)

data class ab_2(val keyClass: Class<*>, val primitiveClass: Class<*>)

data class wa_2(val keyClass: Any?, val primitiveClass: Any?)

/** A primitive constructor: a key class, b primitive class, c the construction function (c_4). */
class ua_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Construction) {
    fun interface Construction {
        @Throws(GeneralSecurityException::class)
        fun c_4(key: g2_2): Any?
    }
}

class xa_2(@JvmField val a: Map<Any?, Any?>, @JvmField val b: Map<Any?, Any?>)

/** Tink's Prf: a computes outputLength bytes. */
interface ub_2 {
    @Throws(GeneralSecurityException::class)
    fun a(input: ByteArray, outputLength: Int): ByteArray
}

abstract class vb_2 : ub_2

/** Firebase Auth's callbacks for token, account, config and failure results. */
interface u1_2 {
    fun b(tokenResponse: v2_2?)
    fun c(result: keyset.KeysetHandler?)
    fun d(tokenResponse: v2_2?, accountInfo: s2_2?)
    fun f(configResponse: u2_2?)
    fun h(result: keyset.KeysetHandler?)
    fun i(status: com.google.android.gms.common.api.Status?, credential: p8.l_2?)
    fun j(status: com.google.android.gms.common.api.Status?)
}

class v2_2 : e2_2 {
    // a token response, whose token (b) signupNewUser sends on
    @JvmField var b: String? = null
}

class u2_2

class y2_2

/** The account info of a user: f its provider infos (a), the rest as createUser copies them. */
class s2_2 {
    class ProviderUserInfoList(@JvmField val a: List<Any?>?)

    @JvmField var f = ProviderUserInfoList(null)
    @JvmField var h: Long = 0
    @JvmField var i: Long = 0
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
    @JvmField var l: List<Any?>? = null
    @JvmField var m: List<Any?>? = null
}

/** An auth operation: c app, d user, e and f callbacks, j and k pending data; a its name. */
abstract class h2_2 {
    @JvmField var c: j8.g_2? = null
    @JvmField var d: q8.e_2? = null
    @JvmField var e: p8.u_2? = null
    @JvmField var f: p8.u_2? = null
    @JvmField var j: Any? = null
    @JvmField var k: keyset.KeysetHandler? = null

    abstract fun a(): String
}

class s1_2(@JvmField val credential: p8.c_2, @JvmField val extraData: String?) : h2_2() {
    override fun a(): String = "linkEmailAuthCredential"
}

class p1_2(@JvmField val credential: p8.b_2) : h2_2() {
    override fun a(): String = "linkFederatedCredential"
}

/** Runs an operation against the sign-in service, which always refuses here. */
class i2_2(private val owner: Any?, private val operation: h2_2, private val source: com.google.android.gms.tasks.TaskCompletionSource<Any?>) : Runnable {
    override fun run() {
        source.trySetException(IllegalStateException("Firebase Auth is not served"))
    }
}

object l2_2 {
    @JvmField val a: MutableMap<Any?, Any?> = java.util.HashMap()
}

/** Firebase Auth's error table (a: code to error code and message) and its exceptions. */
object x1_2 {
    @JvmField val a = android.util.SparseArray<android.util.Pair<String, String>>().apply {
        put(17078, android.util.Pair("ERROR_MULTI_FACTOR_AUTH_REQUIRED", "Please complete a second factor challenge to finish signing into this account."))
    }

    @JvmStatic
    fun a(status: com.google.android.gms.common.api.Status): com.google.android.gms.internal.measurement.g_2 =
        com.google.android.gms.internal.measurement.g_2(c("An internal error has occurred.", status))

    @JvmStatic
    fun b(code: Int): String = a.get(code)?.first ?: "ERROR_INTERNAL_ERROR"

    @JvmStatic
    fun c(message: String, status: com.google.android.gms.common.api.Status): String =
        status.statusMessage?.let { "$message [ $it ]" } ?: message
}

// Firebase Auth's request plumbing and Tink's AES-CTR-HMAC and ECIES parameter
// types under the names app.core2.CryptoParamsBuilder uses. Plain.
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
