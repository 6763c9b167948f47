/*
 * Stand-ins for Firestore's CustomClassMapper (path, defaults, plain-type conversion) under the
 * names Dispatcher's user-data parser uses; Firebase is not served. Plain: values the parser
 * reads (maps, lists, primitives) pass through unchanged.
 */
package mapping

class MapperPath(@JvmField val parent: MapperPath?, @JvmField val name: String?) {
    companion object {
        @JvmField val ROOT = MapperPath(null, null)
    }
}

object MapperDefaults {
    @JvmField val config: Any? = null
}

object ObjectMapper {
    @JvmStatic fun toPlainTypes(value: Any?, path: MapperPath): Any? = value
}
