/*
 * Splits a markdown text block into an optional heading and a body, and breaks body text longer
 * than 900 characters into pieces at sentence ends.
 */
package ingest

object MarkdownChunker {
    /**
     * Example: "# Intro | First line" yields heading "Intro" and a body starting with "First
     * line"; a first line without the bar is not a heading.
     */
    val HEADING_PATTERN = Regex("^#\\s+(.+?)\\s+\\|\\s+(\\S.*)$")

    val SENTENCE_BOUNDARY = Regex("(?<=[.!?\u3002\uff01\uff1f\u0964\u0965])\\s+")

    // a first line "# heading | text" gives the heading; its text after the
    // bar becomes the first body line
    fun parseBlock(block: String): Pair<String?, String> {
        val lines = block.trim().lines()
        val trimmedFirst = lines.first().trim()

        val matcher = HEADING_PATTERN.find(trimmedFirst)

        return if (matcher == null) {
            // Without a heading, the trimmed block is returned whole and its inner lines are left
            // untouched.
            Pair(null, block.trim())
        } else {
            val tags = listOf(matcher.groupValues[2].trim())
            val tail = lines.drop(1).map { it.trim() }

            // Every line is trimmed and blank lines are dropped.
            val filteredLines = (tags + tail).filter { it.isNotEmpty() }

            val heading = matcher.groupValues[1].trim()
            val body = filteredLines.joinToString("\n")

            Pair(heading, body)
        }
    }

    fun splitLongText(text: String): List<String> {
        if (text.length <= 900)
            return listOf(text)

        val chunk = mutableListOf<String>()
        val buffer = StringBuilder()
        val sentences = SENTENCE_BOUNDARY.split(text)
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        for (sentence in sentences) {
            when {
                // a single sentence past the limit flushes the buffer, then is
                // split into pieces of at most the limit
                sentence.length > 900 -> {
                    if (buffer.isNotEmpty()) {
                        chunk.add(buffer.toString())
                        buffer.clear()
                    }

                    // A 2000-character sentence becomes pieces of 900, 900 and 200.
                    chunk.addAll(
                        sentence.chunked(900)
                    )
                }

                buffer.isEmpty() -> buffer.append(sentence)

                // The 1 counts the joining space: an 850-character buffer takes a 49-character
                // sentence (900) but is flushed before a 50-character one (901).
                buffer.length + 1 + sentence.length <= 900 -> buffer.append(' ').append(
                    sentence
                )

                else -> {
                    chunk.add(buffer.toString())

                    buffer.clear()
                    buffer.append(sentence)
                }
            }
        }

        // Keeps the last partial chunk.
        if (buffer.isNotEmpty()) {
            chunk.add(buffer.toString())
        }

        return chunk
    }
}
