/*
 * Turns a user title and generated description into one stored entry. embedEntry works on the IO
 * dispatcher: it validates, embeds and then writes a single ImageMetadataUpdate with the image id,
 * model name and vector. A failed embedding still lets the write go ahead. An empty
 * description stops everything. addImage stores a picked picture's bytes under its checked title
 * and description. animate drives two Compose float states, frame by frame, until its
 * coroutine is cancelled.
 */
package app.memory

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import app.knowledge.ImageFlagUpdate
import app.knowledge.ImageMetadataUpdate
import app.knowledge.ImageStore
import app.knowledge.LibraryImage
import app.text.sanitizeForLlmPrompt
import embedding.Embedder
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.math.exp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Validates a memory's title and description, embeds it and writes the
 * result to [store].
 */
class ImageEmbeddingManager(
    private val context: Context,
    val repository: ImageStore,
    private val embedder: Embedder,
) {
    val dispatcher = Dispatchers.IO

    /**
     * The description is required; an empty title falls back to the start
     * of the description.
     */
    private fun createEntry(userTitle: String, generateResponse: String): Pair<String, String> {
        val description = sanitizeForLlmPrompt(400, generateResponse)
        // This check runs after sanitizing, so input that sanitizes to nothing is also rejected,
        // and embedEntry then stops before embedding or writing.
        if (description.isEmpty()) {
            throw DescriptionException("Write a short description, so the assistant knows when to show it.", null)
        }

        // If the title is empty, the first 60 characters of the description are used in its place.
        val title = sanitizeForLlmPrompt(60, userTitle)
            .ifEmpty { description.take(60) }
        return Pair(title, description)
    }

    /**
     * Embeds the entry within 20 seconds. A timeout or failure gives an
     * empty model name and no embedding instead of an error.
     */
    private suspend fun embedImage(title: String, description: String): Pair<String, FloatArray?> =
        try {
            val vector = withTimeoutOrNull(20_000) {
                embedder.embedImage(title, description)
            }
            // Null means the 20-second limit ran out, so the update carries an empty model name
            // and no vector.
            if (vector == null) {
                Pair("", null)
            } else {
                Pair("gemini-embedding-2", vector)
            }
        } catch (e: CancellationException) {
            // It is rethrown so that cancellation stops the work instead of being swallowed by the
            // generic catch below.
            throw e
        } catch (e: Exception) {
            Log.w("GarbetecImages", "image embedding failed: ${e.javaClass.simpleName}")
            Pair("", null)
        }

    suspend fun embedEntry(imageId: Long, userTitle: String, generateResponse: String) = withContext(dispatcher) {
        val entry = createEntry(userTitle, generateResponse)
        val (embedModel, embedding) = embedImage(entry.first, entry.second)
        repository.database.runInTx(
            ImageMetadataUpdate(
                repository,
                imageId,
                entry.first,
                entry.second,
                embedModel,
                embedding,
            ),
        )
    }

    /**
     * Stores a picked picture under its checked title and description, its bytes read from [uri];
     * FileWriteJob mode 1 then embeds it.
     */
    suspend fun addImage(uri: Uri, userTitle: String, generateResponse: String): LibraryImage = withContext(dispatcher) {
        val (title, description) = createEntry(userTitle, generateResponse)
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val sha256 = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        ImageStore.toLibraryImage(repository.imageBox.get(repository.saveImage(title, description, sha256, bytes, "", null)))
    }

    /** Switches a picture on or off; a switched-off picture is neither listed nor found. */
    fun setEnabled(id: Long, enabled: Boolean) = repository.database.runInTx(ImageFlagUpdate(repository, id, enabled))
}

/**
 * Every frame, eases [rawFlame] toward the requested speed (faster when
 * rising than when falling) and advances [swirlPhase] around a full turn.
 */
internal suspend fun animate(
    active: State<Boolean>,
    speed: State<() -> Float>,
    rawFlame: MutableFloatState,
    swirlPhase: MutableFloatState,
) {
    // The first frame only sets the baseline time, so the first step never sees a huge dt.
    var lastNanos = withFrameNanos { it }
    while (true) {
        val frameNanos = withFrameNanos { it }
        // The 0.1 s cap keeps a stalled frame from jumping the values.
        val dt = ((frameNanos - lastNanos) / 1E9f).coerceIn(0f, 0.1f)

        var rawTarget = 0f
        if (active.value) {
            val requested = speed.value()
            // A NaN or infinite speed leaves the target at 0, as an inactive state does.
            if (requested.isFinite()) {
                rawTarget = requested.coerceIn(0f, 1f)
            }
        }
        val timeConstant = if (rawTarget > rawFlame.floatValue) 0.04f else 0.25f
        val current = rawFlame.floatValue
        // At dt = 0.016 s, a rise closes about 33% of the gap (1 − e^−0.4), while a fall closes
        // only about 6%.
        rawFlame.floatValue = (1f - exp(-dt / timeConstant)) * (rawTarget - rawFlame.floatValue) + current

        // When active, curl scales with the flame from 1 to 2.5, so a full turn takes 6.5 s down
        // to 2.6 s.
        val curl = if (active.value) rawFlame.floatValue * 1.5f + 1f else 0.6f
        // 6.2831855f is one full turn (2π) in radians.
        swirlPhase.floatValue = (dt * 6.2831855f / 6.5f * curl + swirlPhase.floatValue) % 6.2831855f
        lastNanos = frameNanos
    }
}
