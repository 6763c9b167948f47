/*
 * Server event holding non-empty text from an outputTranscription message.
 */
package app.gemini

data class OutputTranscript(val text: String) : ServerEvent
