/*
 * The picture show_image put on the screen: its library id, title and file path.
 */
package app.voice

data class ShownImage(val id: Long, val title: String, val path: String)
