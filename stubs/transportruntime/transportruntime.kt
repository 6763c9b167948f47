/* Stand-ins for Play datatransport's runtime (not served here): plain. */
package transportruntime

fun interface EventClock {
    fun now(): Long
}

class DeliveryRuntime(@JvmField val scheduler: Any?, @JvmField val eventClock: EventClock, @JvmField val uptimeClock: EventClock)

class DeliveryTarget(@JvmField val name: String, @JvmField val priority: Int = 0) {
    fun withPriority(priority: Int): DeliveryTarget = DeliveryTarget(name, priority)
}

class EncodedData(@JvmField val encoding: transport.PayloadEncoding, @JvmField val bytes: ByteArray)

class EventRecordBuilder {
    @JvmField var metadata: HashMap<Any?, Any?>? = null
    @JvmField var eventMillis: Long = 0
    @JvmField var uptimeMillis: Long = 0
    @JvmField var transportName: String? = null
    @JvmField var payload: EncodedData? = null
    @JvmField var code: Int? = null

    /**
     * Returns the builder itself, unchecked; datatransport's build throws when a required field is
     * unset.
     */
    fun build(): EventRecordBuilder = this
}
