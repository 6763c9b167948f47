/*
 * Stand-in for Firebase Auth's error-text parser under the name app.core2.CryptoParamsBuilder uses
 * (Firebase is not served): the text becomes an internal-error Status (17499) carrying it.
 */
package auth

import com.google.android.gms.common.api.Status

object CoroutineUtils {
    @JvmStatic
    fun parseError(message: String?): Status = Status(17499, message)
}
