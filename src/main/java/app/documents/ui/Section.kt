/*
 * Pairs a block of text with a heading that may be absent.
 */
package app.documents.ui

data class Section(val heading: String?, val text: String)
