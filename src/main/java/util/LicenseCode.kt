/*
 * Activation codes are written GARBETEC-XXXX-XXXX-XXXX: the fixed prefix and twelve letters or
 * digits. The license database knows a code by those twelve characters alone.
 */
package util

private val LICENSE_CODE = Regex("GARBETEC([A-Z0-9]{12})")

/**
 * The twelve characters of a typed code, or null when it is not a whole code. Case, spaces and
 * hyphens don't matter: "garbetec abcd-efgh-2345" gives "ABCDEFGH2345"; a code without the
 * GARBETEC prefix, or with a character missing, gives null.
 */
fun normalizeLicenseCode(code: String): String? {
    val compact = code.uppercase().filter { !it.isWhitespace() && it != '-' }
    return LICENSE_CODE.matchEntire(compact)?.groupValues?.get(1)
}
