/*
 * Tells Google which app is calling, so an API key restricted to this Android app is accepted:
 * the package name and the SHA-1 of its signing certificate, the headers Google reads for such
 * keys. Callers also name it identity.Identity and app.identity.Identity.
 */
package yb

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest
import okhttp3.Request

class Identity(context: Context) {
    private val packageName: String = context.packageName

    /** Upper-case hex SHA-1 of the first signing certificate; null when none can be read. */
    private val certSha1: String? = try {
        @Suppress("DEPRECATION")
        val signatures = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        signatures?.firstOrNull()?.let { sig ->
            MessageDigest.getInstance("SHA-1").digest(sig.toByteArray()).joinToString("") { "%02X".format(it) }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun applyTo(builder: Request.Builder) {
        builder.header("X-Android-Package", packageName)
        certSha1?.let { builder.header("X-Android-Cert", it) }
    }

    fun authorize(builder: Request.Builder) = applyTo(builder)
}
