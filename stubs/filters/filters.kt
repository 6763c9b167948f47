/*
 * Stand-in for Firebase Analytics' connector restrictions (Firebase is not served here) under the
 * name app.callbacks2.DelegatingCallbacks reads: the origins, event names and parameter keys an
 * outside event may not use.
 */
package filters

object EventFilters {
    @JvmField
    val restrictedOrigins: List<String> = listOf("auto", "app", "am")

    @JvmField
    val restrictedEvents: List<String> = listOf(
        "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
        "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire"
    )

    @JvmField
    val restrictedParams: ParamList = ParamList(listOf("_r", "_dbg"))
}

/** An immutable list read by count and index. */
class ParamList(private val items: List<Any?>) {
    val count: Int get() = items.size

    fun get(index: Int): Any? = items[index]
}
