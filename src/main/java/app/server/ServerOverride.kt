/*
 * The one setting that points the app's server URLs at a replacement on this machine: the system
 * property "garbetec.server" (for example http://127.0.0.1:8089). Unset, every URL stays as written.
 */
package app.server

object ServerOverride {
    private val ORIGIN = Regex("^(https?|wss?)://[^/]+")

    /** Returns [url] with its scheme and host replaced by the configured base, keeping the path. */
    @JvmStatic
    fun url(url: String): String {
        val base = System.getProperty("garbetec.server")?.trimEnd('/') ?: return url
        val origin = ORIGIN.find(url) ?: return url
        val target = if (url.startsWith("ws")) base.replaceFirst("http", "ws") else base
        return target + url.substring(origin.range.last + 1)
    }
}
