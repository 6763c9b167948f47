/*
 * Turns a stored source into ordered text chunks and then into embedded chunks, reporting each
 * stage through a progress callback. chunkDocument first asks the formatter for markdown sections
 * and keeps them when nearly every line parses as one. Otherwise it splits the extracted sections
 * into prose pieces of about 1000 characters with a short sentence overlap, and table pieces that
 * repeat the table's header. embedChunks takes the resulting SourceChunk and sends the embedding
 * texts in batches, pairing each vector with its chunk. Cancellation is always rethrown as is, and
 * user-facing failures surface as IngestException.
 */
package ingest

import embedding.Embedder
import embedding.GeminiKeyMissingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import support.TableSupport
import util.FileNames

/**
 * Turns a stored source into text chunks and the chunks into embedded vectors.
 */
class DocumentIndexer(
    private val extractor: TextExtractor,
    private val embedder: Embedder,
    private val formatter: SectionFormatter
) {

    /**
     * Extracts the source and splits it into chunks. The formatter's sections are
     * used where it answers with them; otherwise the extracted text is split here.
     */
    suspend fun chunkDocument(
        source: StoredSource,
        onProgress: (IngestProgress) -> Unit
    ): SourceChunk {
        onProgress(IngestProgress(ProgressStage.EXTRACTING))
        val title = FileNames.titleFromName(source.displayName)
        // A PDF has no text extracted up front; only its page count is read.
        val extraction = if (source.type == DocumentFormat.PDF) null else extractText(source)
        val pageCount = if (source.type == DocumentFormat.PDF) {
            // Only a PDF gets a page count; every other format reports 0.
            withContext(Dispatchers.IO) { extractor.pageCount(source) }
        } else 0
        onProgress(IngestProgress(ProgressStage.FORMATTING, fraction = null, detail = "Working out the sections"))

        // Any other failure of the formatter falls back to splitting the extracted text.
        val markdown = try {
            formatter.formatDocument(source, extraction)
        } catch (e: CancellationException) {
            // This catch must stay ahead of the generic Exception catch, or a cancelled job would
            // be swallowed into the fallback path.
            throw e
        } catch (e: GeminiUnreachableException) {
            // Only this failure is marked retryable; the key errors below wait for the user to
            // press Retry.
            throw IngestException(
                userMessage = "Could not reach Gemini to prepare this document. It will try again by itself.",
                cause = e, retryable = true
            )
        } catch (e: GeminiKeyMissingException) {
            throw IngestException("Add your Gemini API key in Settings, then press Retry.", e)
        } catch (e: GeminiKeyRejectedException) {
            throw IngestException("Google did not accept the API key. Check it in Settings, then press Retry.", e)
        } catch (e: Exception) {
            // Null means the formatter gave no usable answer, so the extracted-text split below is
            // used instead.
            null
        }
        // Throws if the job was cancelled while the formatter ran, so no chunking work follows a
        // cancellation.
        currentCoroutineContext().ensureActive()

        if (markdown != null) {
            // A PDF has no extraction, so its title always comes from the file name.
            val geminiTitle = extraction?.title ?: title
            // Blank lines and code-fence lines are dropped before counting, so they cannot pull
            // the section ratio below the threshold.
            val lines = markdown.lines().map { it.trim() }
                .filter { it.isNotEmpty() && !it.startsWith("```") }
            val geminiChunks: List<TextChunk>? = if (lines.isNotEmpty()) {
                val sections = lines.mapNotNull { line ->
                    MarkdownChunker.HEADING_PATTERN.matchEntire(line)?.let { match ->
                        match.groupValues[1].trim() to match.groupValues[2].trim()
                    }
                }
                // The answer is only trusted when at least nine lines in ten parse as sections.
                if (sections.isNotEmpty() && sections.size * 10 >= lines.size * 9) {
                    val built = ArrayList<TextChunk>()
                    // Ordinals come from the running list size, so they stay consecutive even when
                    // one section body splits into several pieces.
                    for ((heading, body) in sections) {
                        for (piece in MarkdownChunker.splitLongText(body)) {
                            built.add(
                                TextChunk(
                                    index = built.size, heading = heading, page = null,
                                    text = piece,
                                    embeddingText = SectionUtils.joinSection(geminiTitle, heading, piece)
                                )
                            )
                        }
                    }
                    built
                } else null
            } else null
            // An empty or rejected answer falls through to the fallback split.
            if (!geminiChunks.isNullOrEmpty()) {
                onProgress(IngestProgress(ProgressStage.CHUNKING))
                return SourceChunk(
                    source, geminiTitle, if (extraction == null) pageCount else 0, geminiChunks
                )
            }
        }

        // Without extracted text a PDF has no fallback, so a failed formatter answer ends indexing
        // here.
        if (extraction == null) {
            throw IngestException(
                "Gemini could not read this PDF. Check that it has readable text and try adding it again."
            )
        }
        val docTitle = extraction.title
        onProgress(IngestProgress(ProgressStage.CHUNKING))
        val chunks = ArrayList<TextChunk>()
        for (section in extraction.sections) {
            val body = section.text
            val heading = section.heading
            val paragraphs = SectionUtils.PARAGRAPH_BREAK.split(body)
                .map { it.trim() }.filter { it.isNotEmpty() }
            val pieces = ArrayList<Piece>()
            // current is the piece still taking paragraphs, and lastText is the text of the last
            // closed prose piece, which feeds the next overlap.
            var current: OverlapBuffer? = null
            var lastText: String? = null

            // Closes the piece being built, if any.
            fun flush() {
                val open = current ?: return
                val text = open.buffer.toString()
                pieces.add(Piece(open.overlap, text, false))
                lastText = text
                current = null
            }

            for (paragraph in paragraphs) {
                // Any paragraph with at least two lines containing a pipe is treated as a table.
                if (paragraph.lines().count { it.contains('|') } >= 2) {
                    // A table: every piece repeats the lines above it and its header row.
                    flush()
                    val rows = paragraph.lines()
                    // Lines above the first pipe row become header context that is repeated in
                    // every table piece.
                    var start = rows.indexOfFirst { it.contains('|') }
                    val header = rows.take(start).toMutableList()
                    if (start + 1 < rows.size) {
                        val next = rows[start + 1]
                        if (next.contains('|')) {
                            val cells = next.trim().trim('|').split('|')
                            // When the row after the first pipe row is made only of separator
                            // cells, both rows join the header and data rows start after them.
                            if (cells.all { SectionUtils.RULE_LINE.matches(it.trim()) }) {
                                header.addAll(rows.subList(start, start + 2))
                                start += 2
                            }
                        }
                    }
                    val tableTexts = ArrayList<String>()
                    val rowGroup = ArrayList<String>()
                    for (row in rows.drop(start)) {
                        if (rowGroup.isNotEmpty()) {
                            // A row joins the group while header, group, newline and row fit in
                            // 1000 characters. A single row that is longer than the limit still
                            // gets a group of its own.
                            val length = SectionUtils.joinLines(header, rowGroup).length
                            if (row.length + length + 1 > 1000) {
                                tableTexts.add(SectionUtils.joinLines(header, rowGroup))
                                rowGroup.clear()
                            }
                        }
                        rowGroup.add(row)
                    }
                    // A table made only of header rows still yields one piece.
                    if (rowGroup.isNotEmpty() || tableTexts.isEmpty()) {
                        tableTexts.add(SectionUtils.joinLines(header, rowGroup))
                    }
                    for (text in tableTexts) pieces.add(Piece("", text, true))
                    // Clearing this means the prose after a table never opens with an overlap
                    // taken from before it.
                    lastText = null
                    continue
                }

                // Paragraphs of up to 1000 characters are never split.
                val parts: List<String> = if (paragraph.length <= 1000) {
                    listOf(paragraph)
                } else {
                    // Whole sentences where they fit; a sentence longer than the limit is cut.
                    val split = ArrayList<String>()
                    val builder = StringBuilder()
                    val sentences = SectionUtils.SENTENCE_BREAK.split(paragraph)
                        .map { it.trim() }.filter { it.isNotEmpty() }
                    for (sentence in sentences) {
                        if (sentence.length > 1000) {
                            if (builder.isNotEmpty()) {
                                split.add(builder.toString())
                                builder.clear()
                            }
                            val cuts = ArrayList<String>()
                            var rest = sentence
                            while (rest.length > 1000) {
                                // The last space before the limit, if it lies past halfway.
                                var cut = rest.lastIndexOf(' ', 1000).takeIf { it > 500 } ?: 1000
                                // Never split a surrogate pair.
                                if (cut < rest.length && Character.isLowSurrogate(rest[cut])) cut--
                                cuts.add(rest.substring(0, cut).trim())
                                rest = rest.substring(cut).trim()
                            }
                            if (rest.isNotEmpty()) cuts.add(rest)
                            split.addAll(cuts.filter { it.isNotEmpty() })
                        } else {
                            // For example, with 900 characters buffered, a 150-character sentence
                            // needs 1051, so the buffer is emitted and the sentence starts a new
                            // one.
                            if (builder.isNotEmpty() && sentence.length + builder.length + 1 > 1000) {
                                split.add(builder.toString())
                                builder.clear()
                                builder.append(sentence)
                                continue
                            }
                            if (builder.isNotEmpty()) builder.append(' ')
                            builder.append(sentence)
                        }
                    }
                    if (builder.isNotEmpty()) split.add(builder.toString())
                    split
                }

                for (part in parts) {
                    val open = current
                    if (open != null) {
                        // The budget counts the overlap prefix plus one separating character when
                        // there is a prefix.
                        val prefixLength = open.overlap.length + (if (open.overlap.isEmpty()) 0 else 1)
                        // The 2 is the "\n\n" that joins a paragraph to the open piece.
                        if (part.length + open.buffer.length + prefixLength + 2 <= 1000) {
                            open.buffer.append("\n\n").append(part)
                            continue
                        }
                    }
                    flush()
                    val previous = lastText
                    // A new piece opens with up to 150 characters of the previous piece's last sentences.
                    val overlap = if (!previous.isNullOrEmpty()) {
                        val sentences = SectionUtils.SENTENCE_BREAK.split(previous)
                            .map { it.trim() }.filter { it.isNotEmpty() }
                        // A previous piece of a single sentence gives no overlap, so no piece is
                        // ever repeated whole.
                        if (sentences.size >= 2) {
                            val tail = ArrayDeque<String>()
                            var length = 0
                            // Sentences are taken from the end. Collection stops at the first one
                            // that would push the total past 150, so an overly long final sentence
                            // leaves the overlap empty.
                            for (sentence in sentences.asReversed()) {
                                length += sentence.length + (if (tail.isNotEmpty()) 1 else 0)
                                if (length > 150) break
                                tail.addFirst(sentence)
                            }
                            tail.joinToString(" ")
                        } else ""
                    } else ""
                    current = OverlapBuffer(overlap, StringBuilder(part))
                }
            }
            // Closes the section's last open piece; pieces never carry over into the next section.
            flush()

            // A short closing piece is folded into the one before it.
            var merged: List<Piece> = pieces
            if (pieces.size >= 2) {
                val last = pieces.last()
                val before = pieces[pieces.size - 2]
                if (!last.isTable && !before.isTable && last.body.length < 200) {
                    // The 1200 bound lets a merged piece exceed the 1000 target. For example, a
                    // 120-character tail and a 1050-character piece give 1172 and are merged.
                    if (last.body.length + before.fullText().length + 2 <= 1200) {
                        merged = pieces.dropLast(2) +
                            Piece(before.prefix, before.body + "\n\n" + last.body, false)
                    }
                }
            }
            for (text in merged.map { it.fullText() }) {
                chunks.add(
                    TextChunk(
                        index = chunks.size, heading = heading?.takeIf { it.isNotBlank() }, page = null,
                        text = text,
                        embeddingText = SectionUtils.joinSection(docTitle, heading, text)
                    )
                )
            }
        }
        // Only reached when every section produced no pieces, for example when all bodies are
        // blank.
        if (chunks.isEmpty()) throw IngestException("No searchable text was found in this file.")
        // The fallback path always reports a page count of 0, since a PDF never reaches it.
        return SourceChunk(
            source, docTitle, 0, chunks
        )
    }

    /** Reads the source's text off the calling thread. */
    suspend fun extractText(source: StoredSource): DispatcherState {
        val state = withContext(Dispatchers.IO) { extractor.extract(source) }
        // Throws if the job was cancelled during extraction, so a cancelled caller gets no result.
        currentCoroutineContext().ensureActive()
        return state
    }

    /** Embeds the chunks eight to a request, in order. */
    suspend fun embedChunks(
        doc: SourceChunk,
        onProgress: (IngestProgress) -> Unit
    ): ChunkedDocument {
        val embedded = ArrayList<EmbeddedChunk>(doc.chunks.size)
        try {
            // The last batch holds whatever remains, so it may hold fewer than eight chunks.
            for (batch in doc.chunks.chunked(8)) {
                currentCoroutineContext().ensureActive()
                // The fraction is taken before each batch. With 20 chunks it reads 0, 0.4 and 0.8,
                // then 1 after the loop. The loop never runs for an empty document, so the
                // division is never reached.
                onProgress(
                    IngestProgress(
                        ProgressStage.EMBEDDING,
                        embedded.size.toFloat() / doc.chunks.size,
                        "${embedded.size} of ${doc.chunks.size} sections"
                    )
                )
                val vectors = embedder.embed(batch.map { it.embeddingText })
                // A count mismatch throws IllegalStateException. The catch below wraps it as an
                // IngestException, so no chunk is ever paired with the wrong vector.
                check(vectors.size == batch.size) {
                    "Embedder returned ${vectors.size} vectors for ${batch.size} chunks."
                }
                for (i in batch.indices) embedded.add(EmbeddedChunk(batch[i], vectors[i]))
            }
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (error: Exception) {
            // TableSupport decides both the message shown to the user and whether the failure may
            // be retried.
            throw IngestException(TableSupport.userMessage(error), error, TableSupport.isRetryable(error))
        }
        onProgress(
            IngestProgress(ProgressStage.EMBEDDING, 1f)
        )
        // The title and page count pass through unchanged from the chunked document.
        return ChunkedDocument(doc.source, doc.title, doc.pageCount, embedded)
    }
}
