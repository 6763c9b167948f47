/*
 * Streams a picked document into filesDir/incoming under a random UUID name with an extension
 * taken from its format. The bytes are hashed while they are copied, so the file is never read
 * twice. The copy is capped at 10 MB and empty input is rejected, and the partial file is deleted
 * in either case.
 */
package ingest

import android.content.Context
import android.net.Uri
import app.callbacks.DocumentIngestLambda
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

	/** Checks a picked Uri's name, size and type, then copies it through importStream. */
	suspend fun importUri(uri: Uri): StoredSource = withContext(Dispatchers.IO) {
		(DocumentIngestLambda(uri, this@DocumentImporter, null, 4) as suspend (Any?) -> Any?)(null) as StoredSource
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
