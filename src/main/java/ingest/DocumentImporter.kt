/*
 * Streams a picked document into filesDir/incoming under a random UUID name with an extension
 * taken from its format. The bytes are hashed while they are copied, so the file is never read
 * twice. The copy is capped at 10 MB and empty input is rejected, and the partial file is deleted
 * in either case.
 */
package ingest

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.security.DigestInputStream
import java.security.MessageDigest
import java.util.UUID

/**
 * Copies a picked document into the app's private storage and returns a
 * [StoredSource] handle with its size and SHA-256.
 */
class DocumentImporter(val context: Context) {

	/**
	 * Checks a picked Uri's name, size and type, then copies it through importStream; the body
	 * DocumentIngestLambda kind 4 runs, which cannot be built yet.
	 */
	suspend fun importUri(uri: Uri): StoredSource = withContext(Dispatchers.IO) {
		// The fallback name is the text after the last slash of the Uri's last path segment, or
		// document when the Uri has no path; a display name from the provider replaces it.
		var name = uri.lastPathSegment?.substringAfterLast('/') ?: "document"
		var size: Long? = null
		context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
			if (c.moveToFirst()) {
				val nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
				if (nameIndex >= 0) c.getString(nameIndex)?.let { name = it }
				val sizeIndex = c.getColumnIndex(OpenableColumns.SIZE)
				if (sizeIndex >= 0 && !c.isNull(sizeIndex)) size = c.getLong(sizeIndex)
			}
		}
		// An unknown size counts as 0 and passes; the copy checks the cap again.
		if ((size ?: 0L) > 10485760L) throw IngestException("This file is larger than 10 MB. Split it into smaller files.")
		// Strips case and parameters, so "Text/Plain; charset=utf-8" becomes text/plain.
		val mime = context.contentResolver.getType(uri)?.lowercase()?.substringBefore(';')?.trim()
		val extension = name.substringAfterLast('.', "").lowercase()
		// Either the MIME type or the extension is enough, checked in the order PDF, DOCX,
		// Markdown, text.
		val format = (if (mime == "application/pdf" || extension == "pdf") DocumentFormat.PDF
			else if (mime == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" || extension == "docx") DocumentFormat.DOCX
			else if (mime == "text/markdown" || mime == "text/x-markdown" || extension == "md" || extension == "markdown") DocumentFormat.MARKDOWN
			else if (mime == "text/plain" || extension == "txt") DocumentFormat.TEXT
			else null)?.takeIf { it in supportedTypes }
			?: throw IngestException("\"$name\" cannot be added. Use a PDF, Word (.docx), text (.txt) or Markdown (.md) file.")
		val stream = context.contentResolver.openInputStream(uri) ?: throw IngestException("The file could not be opened.")
		stream.use { input -> importStream(input, name, format) }
	}

	fun importStream(
		stream: InputStream,
		displayName: String,
		type: DocumentFormat,
	): StoredSource {
		val dir = File(context.filesDir, "incoming").apply { mkdirs() }
		// A random name means two imports of the same file never overwrite each other; displayName
		// is kept only in the returned handle.
		val name = "${UUID.randomUUID()}.${
			when (type) {
				DocumentFormat.PDF -> "pdf"
				DocumentFormat.DOCX -> "docx"
				DocumentFormat.TEXT -> "txt"
				DocumentFormat.MARKDOWN -> "md"
			}
		}"
		val dest = File(dir, name)

		val digest = MessageDigest.getInstance("SHA-256")
		var total = 0L
		try {
			DigestInputStream(stream, digest).use { input ->
				dest.outputStream().use { output ->
					val buffer = ByteArray(64 * 1024)
					while (true) {
						val read = input.read(buffer)
						if (read < 0) break
						total += read
						// Checked before the chunk is written, so the copy never exceeds the cap:
						// a stream of exactly 10,485,760 bytes passes, and one byte more fails.
						if (total > 10L * 1024 * 1024) throw IngestException("This file is larger than 10 MB. Split it into smaller files.")
						output.write(buffer, 0, read)
					}
				}
			}
		} catch (e: Exception) {
			// Never leave a half-written copy in incoming/.
			dest.delete()
			throw e
		}

		// Checked only after the copy closes, so an empty stream still creates a file, which is
		// then removed.
		if (total == 0L) {
			dest.delete()
			throw IngestException("This file is empty.")
		}

		// The digest is read only after the stream is fully consumed; each byte becomes two
		// lowercase hex digits, giving a 64-character string.
		return StoredSource(
			file = dest,
			displayName = displayName,
			type = type,
			sizeBytes = total,
			sha256 = digest.digest().joinToString("") { "%02x".format(it) },
		)
	}

	/**
	 * Holds every DocumentFormat entry, and adding an entry also requires the exhaustive extension
	 * when above to name it.
	 */
	companion object {
		/** The document types that can be imported. */
		val supportedTypes = DocumentFormat.entries.toSet()
	}
}
