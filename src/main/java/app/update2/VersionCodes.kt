/*
 * Turns version names into integers that sort in the same order as the versions.
 */
package app.update2

object VersionCodes {
    /**
     * Minor and patch take at most two digits, so each fits its slot of 100: 1.2.3 becomes 10203.
     */
    private val VERSION_PATTERN = Regex("""^v?(\d{1,3})\.(\d{1,2})\.(\d{1,2})$""")

    /**
     * Parses a `X.Y.Z` version name to a comparable integer code:
     * `X*10000 + Y*100 + Z`. Accepts an optional leading `v`. Returns null
     * for anything that isn't a clean three-component version.
     */
    fun parseVersionCode(name: String): Int? {
        // Trimming first lets a name padded with whitespace still match the anchored pattern.
        val clean = name.trim()
        val m = VERSION_PATTERN.find(clean) ?: return null
        val (major, minor, patch) = m.destructured
        return major.toInt() * 10000 + minor.toInt() * 100 + patch.toInt()
    }
}
