/*
 * Immutable voice entry with an id, display name and detail text.
 */
package app.gemini

data class LibraryVoice(val id: String, val name: String, val detail: String)
