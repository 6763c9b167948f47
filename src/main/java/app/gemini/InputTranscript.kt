package app.gemini

/** Transcript of what the user said (transcription). */
data class InputTranscript(val text: String) : ServerEvent
