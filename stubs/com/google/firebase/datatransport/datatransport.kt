/*
 * Stand-in for Firebase's TransportRegistrar component factories (a, b, c), as
 * app.core2.ProviderFactory calls them (datatransport is not served): no transport factory is
 * available here, so each gives none.
 */
package com.google.firebase.datatransport

object TransportRegistrar {
    @JvmStatic fun a(container: app.core2.CryptoParamsBuilder): Any? = null
    @JvmStatic fun b(container: app.core2.CryptoParamsBuilder): Any? = null
    @JvmStatic fun c(container: app.core2.CryptoParamsBuilder): Any? = null
}
