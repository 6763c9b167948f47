/*
 * Stand-in for datatransport's transport backend under the name BackgroundTask kind 1 uses
 * (Google datatransport is not served here).
 */
package delivery

import events.EventRecord

fun interface DeliveryBackend {
    fun decorate(event: EventRecord): Any?
}
