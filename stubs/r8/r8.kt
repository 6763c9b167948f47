/*
 * Stand-ins for Firebase components' ComponentFactory (d_2) and Qualified (q_2) under their shrunk
 * names, as app.core2.ProviderFactory uses them (Firebase is not served): q_2.a hands on to
 * components.QualifiedType.
 */
package r8

fun interface d_2 {
    fun d(container: app.core2.CryptoParamsBuilder): Any?
}

object q_2 {
    @JvmStatic fun a(type: Class<*>): components.QualifiedType = components.QualifiedType.of(type)
}
