/*
 * A document's title from its file name: the name without its extension, with underscores and
 * dashes read as spaces; a name that is only an extension stays as it is.
 */
package util

object FileNames {
    fun titleFromName(name: String): String =
        name.substringBeforeLast('.').replace('_', ' ').replace('-', ' ').trim().ifEmpty { name }
}
