/*
 * Fetches a JSON update feed at most once every six hours unless forced, stores the raw body in
 * shared preferences so the feed history is there after a restart, and publishes through a
 * StateFlow whether a newer release is available. check runs under a mutex, so overlapping calls
 * run one at a time, and it returns early while a download is running or a file is ready. download
 * writes one byte range of a release file into a target file. It resumes from the file's current
 * length with an HTTP Range header and adds every byte to a caller-supplied AtomicLong for
 * progress.
 */
package app.update2

import android.content.Context
import android.content.pm.ApplicationInfo
import app.gemini.HttpClientHolder
import app.server.ServerOverride
import app.update2.UpdateManifest.parseHistory
import app.update2.UpdateManifest.parseRelease
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Holt den Update-Feed, entscheidet ob ein neueres Release bereitsteht und laedt
 * Release-Dateien herunter.
 *
 * Downloads sind per Range-Header fortsetzbar: vorhandene Teildateien werden weitergeschrieben,
 * solange der Server mit 206 antwortet.
 */
class UpdateChecker(val context: Context) {
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and the IO dispatcher
     * suits blocking network and file work.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val mutableState = MutableStateFlow<UpdateState>(Idle)
    val state: StateFlow<UpdateState> = mutableState.asStateFlow()

    /** Download progress in percent while a release downloads, else null. */
    val progress: StateFlow<Int?> = state.map { (it as? Downloading)?.let { d -> (d.fraction * 100).toInt() } }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Seeded from the body cached by the last fetch, so the feed is visible before any network
     * call; with nothing cached, an empty string is parsed.
     */
    private val _feed = MutableStateFlow(
        parseHistory(context.getSharedPreferences("update_feed", 0).getString("latest_json", null) ?: "")
    )
    val feed = _feed.asStateFlow()

    /**
     * Stamped only after a body yields a release, so failed or unusable fetches don't start the
     * waiting period.
     */
    private var lastCheckTime = 0L
    var downloadJob: Job? = null
    private val worker = Mutex()
    /**
     * callTimeout caps the whole feed request at 15 seconds.
     */
    @JvmField
    val checkClient = HttpClientHolder.getHttpClient().newBuilder()
        .callTimeout(15, TimeUnit.SECONDS)
        .build()
    /**
     * A callTimeout of 0 lifts the overall limit so large files can take long, while the 60-second
     * readTimeout still aborts a stalled stream.
     */
    private val downloadClient = HttpClientHolder.getHttpClient().newBuilder()
        .readTimeout(60, TimeUnit.SECONDS)
        .callTimeout(0, TimeUnit.MILLISECONDS)
        .build()


    suspend fun check(force: Boolean) {
        worker.withLock {
            // Waehrend eines Downloads oder mit fertiger Datei nicht erneut pruefen
            if (mutableState.value is Downloading || mutableState.value is Ready) return
            val now = System.currentTimeMillis()
            // Example: with the last check at time t, an unforced call before t plus 21,600,000 ms
            // returns without touching the network.
            if (!force && now - lastCheckTime < CHECK_TTL_MS) return

            // Any exception or a missing body gives null, and the elvis then returns with state
            // and cache unchanged.
            val body = withContext(Dispatchers.IO) {
                try {
                    checkClient.newCall(Request.Builder().url(ServerOverride.url(FEED_URL)).build()).execute().use { response ->
                        if (response.isSuccessful) response.body?.string() else null
                    }
                } catch (e: Exception) {
                    null
                }
            } ?: return

            // Feed and cache are replaced before parseRelease, so a body without a usable release
            // still updates the stored history.
            _feed.value = parseHistory(body)
            context.getSharedPreferences("update_feed", 0).edit()
                .putString("latest_json", body).apply()
            val release = parseRelease(body) ?: return
            lastCheckTime = now

            // Im Debug-Build keinen Update-Status setzen
            val debug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            if (debug) return

            // If the lookup throws, currentVersion is Int.MAX_VALUE, no release counts as newer,
            // and the state goes to Idle.
            val currentVersion = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                Int.MAX_VALUE
            }
            if (release.versionCode <= currentVersion) {
                // Not newer: files under cacheDir/updates are removed and an Available or Failed
                // state drops back to Idle.
                getUpdatesDir().deleteRecursively()
                mutableState.value = Idle
            } else {
                val minVersion = release.minVersionCode
                // Example: installed 40 and minVersionCode 42 give required true; without a
                // minimum the update is optional.
                val required = if (minVersion != null) currentVersion < minVersion else false
                mutableState.value = Available(release, required)
            }
        }
    }

    fun getUpdatesDir(): File = File(context.cacheDir, "updates")

    internal fun download(
        url: String,
        pieces: LongRange,
        targetFile: File,
        resumable: Boolean,
        totalRead: AtomicLong,
        onProgress: () -> Unit,
    ) {
        val start = targetFile.length()
        // Example: piece 0..999 is 1000 bytes, so a file already 1000 bytes long counts as
        // finished.
        if (resumable && start >= pieces.last - pieces.first + 1) return

        val request = Request.Builder().url(ServerOverride.url(url)).apply {
            if (resumable) {
                // Example: piece 1000..1999 with 300 bytes on disk requests bytes=1300-1999.
                val from = pieces.first + start
                header("Range", "bytes=$from-${pieces.last}")
            } else if (start > 0) {
                header("Range", "bytes=$start-")
            }
        }.build()

        downloadClient.newCall(request).execute().use { response ->
            if (response.code == 416) {
                // Bereich nicht erfuellbar: Teildatei verwerfen und neu beginnen
                totalRead.addAndGet(-start)
                targetFile.delete()
                throw DownloadException("restart")
            }
            if (!response.isSuccessful) throw DownloadException("http")
            // Nur bei 206 wird angehaengt. Ignoriert der Server den Bereich, wuerde
            // Anfuegen die Datei verdoppeln
            val partial = response.code == 206
            // A resumable piece needs exactly its range; a full 200 body would not fit the piece,
            // so it restarts.
            if (resumable && !partial) throw DownloadException("restart")
            // A full response overwrites from zero, so the earlier bytes counted for this file are
            // subtracted.
            if (!partial) totalRead.addAndGet(-start)

            val body = response.body ?: throw DownloadException("empty")
            // The append flag is set only for 206; otherwise the file is truncated.
            FileOutputStream(targetFile, partial).use { out ->
                body.source().inputStream().use { input ->
                    val buf = ByteArray(64 * 1024)
                    do {
                        // read returns -1 at end of stream, which ends the loop.
                        val n = input.read(buf).takeIf { it >= 0 } ?: break
                        out.write(buf, 0, n)
                        // onProgress runs after each chunk so the caller can read the updated
                        // total.
                        totalRead.addAndGet(n.toLong())
                        onProgress()
                    } while (true)
                }
            }
        }
    }

    private companion object {
        const val CHECK_TTL_MS = 6 * 60 * 60 * 1000L
        const val FEED_URL = "https://updates.example/latest.json"
    }
}
