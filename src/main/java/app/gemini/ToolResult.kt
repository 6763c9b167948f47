package app.gemini

/**
 * The result of a tool call.
 */
internal data class ToolResult(val id: String, val name: String, val resultText: String)
