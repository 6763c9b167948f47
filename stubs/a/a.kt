/*
 * Stand-in for a.a_2, a shrunk base class of a bundled library that is not identified here (the
 * descriptor nodes of app/descriptors extend it with an arity); its companion's t and I hand values on unchanged,
 * q logs.
 */
package a

open class a_2(@JvmField val arity: Int) {
    companion object {
        /** the coordinator DataStore's file storage keeps for its owner (SwitchLambda kind 1): the owner itself */
        @JvmStatic fun t(owner: Any?): Any? = owner
        /** packs a size (SwitchedLambda opcode 8): the value unchanged */
        @JvmStatic fun I(size: Long): Long = size
        /** lazy(initializer) (IconPresets' icon handles): kotlin.lazy */
        @JvmStatic fun z(initializer: Function0<Any?>): Lazy<Any?> = lazy(initializer)
        /** painterResource(id) as lowered code calls it, with its composer (the Compose stand-in's) */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun C(id: Int, composer: Any?): androidx.compose.ui.graphics.painter.Painter = androidx.compose.ui.res.painterResource(id)
        /** Firestore's Logger as CallbackRunnable logs a received stream message: app.log.Logger */
        @JvmStatic fun q(level: Int, tag: String, format: String, vararg args: Any?) = app.log.Logger.log(level, tag, format, *args)
        /** lazy(mode, initializer) (keyset.KeysetHandler's input method manager): kotlin.lazy */
        @JvmStatic fun y(mode: LazyThreadSafetyMode, initializer: Function0<Any?>): Lazy<Any?> = lazy(mode, initializer)
    }
}


/** The Kotlin standard library's ListBuilder text of a range of an array (private there): "[a, b]", a list holding itself as "(this Collection)". */
object IconFactory {
    @JvmStatic
    fun <T> subarrayToString(array: Array<out T>, offset: Int, length: Int, thisCollection: Collection<T>): String {
        val sb = StringBuilder(2 + length * 3)
        sb.append("[")
        for (i in 0 until length) {
            if (i > 0) {
                sb.append(", ")
            }
            val element = array[offset + i]
            if (element === thisCollection) sb.append("(this Collection)") else sb.append(element)
        }
        sb.append("]")
        return sb.toString()
    }
}
