/*
 * Stand-in for a Play services API request under the name Dispatcher's remote-call kind (17)
 * sends; the Play services API client is not served. Plain.
 */
package requests

open class ClientRequest

// Firebase Auth's request holder as app.core2.CryptoParamsBuilder reads it:
// client the API client, apiKey the key appended to the endpoint (Firebase is not served).
class MetadataTask(@JvmField val client: Any?, @JvmField val apiKey: Any?)
