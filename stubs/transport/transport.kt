/* Stand-ins for Play datatransport's API (not served here): plain. */
package transport

class OutgoingEvent(@JvmField val payload: Any?, @JvmField val priority: Int)

class PayloadEncoding(@JvmField val name: String)

fun interface PayloadTransformer {
    fun apply(value: Any?): Any?
}

fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
