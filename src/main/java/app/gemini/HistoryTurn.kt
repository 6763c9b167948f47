package app.gemini

/** One turn of earlier dialogue. */
data class HistoryTurn(val role: String, val text: String)
