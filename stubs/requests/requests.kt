/*
 * Stand-in for a Play services API request under the name Dispatcher's remote-call kind (17)
 * sends; the Play services API client is not served. Plain.
 */
package requests

open class ClientRequest
