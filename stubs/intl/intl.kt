/*
 * Stand-ins for Compose's Locale and LocaleList (Compose is the renderer, see
 * androidx/compose/runtime/runtime.kt) under the names ValueDecoder's locale saver uses: plain.
 */
package intl

data class LocaleTag(@JvmField val languageTag: String)

data class LocaleTags(@JvmField val locales: List<*>)
