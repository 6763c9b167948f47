/*
 * One knowledge-base entry as listed in the prompt: title plus optional summary.
 */
package app.prompt

data class DocumentLine(
    val title: String,
    val summary: String?,
)
