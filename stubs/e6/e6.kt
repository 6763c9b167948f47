/*
 * Stand-ins for Google datatransport's Transformer (e_2) and TransportScheduleCallback (g_2) under
 * their shrunk names, as app.core2.ProviderFactory implements them (datatransport is not served).
 */
package e6

interface e_2 {
    fun apply(value: Any?): Any?
}

interface g_2 {
    fun e(error: Exception?)
}
