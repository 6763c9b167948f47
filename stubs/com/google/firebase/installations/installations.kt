/*
 * Stand-in for FirebaseInstallationsRegistrar's component factory (a), as app.core2.ProviderFactory
 * calls it (Firebase is not served): no installations service is available here, so it gives none.
 */
package com.google.firebase.installations

object FirebaseInstallationsRegistrar {
    @JvmStatic fun a(container: app.core2.CryptoParamsBuilder): Any? = null
}
