/*
 * Stand-in for Firestore pipelines' shared stage options under the name app.query.DefaultOptions
 * reads (Firestore is not served): DEFAULT is the empty option map every stage shares.
 */
package app.registry

object OptionRegistry {
    @JvmField val DEFAULT: Map<String, Any> = emptyMap()
}

// A merged handler of the bundled libraries under its shrunk name; kind 17 is what
// AuthTokenProvider hands the component registry for when an auth component arrives (none does).
class RegistrationCallback(@JvmField val owner: Any?, @JvmField val kind: Int)
