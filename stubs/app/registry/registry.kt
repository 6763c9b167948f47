/*
 * Stand-in for Firestore pipelines' shared stage options under the name app.query.DefaultOptions
 * reads (Firestore is not served): DEFAULT is the empty option map every stage shares.
 */
package app.registry

object OptionRegistry {
    @JvmField val DEFAULT: Map<String, Any> = emptyMap()
}
