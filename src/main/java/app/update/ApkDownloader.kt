/*
 * Downloads an update package in four byte ranges when it is large, or in one range otherwise,
 * then joins the part files, checks size and SHA-256 and renames the result to the final package
 * name. fetchVersions fetches the parts inside a coroutine scope and shares the downloaded counter
 * with ProgressReporter. Joining runs only after that scope returns.
 */
package app.update

import app.callbacks.c2_2
import app.dispatch.b_2
import kotlinx.coroutines.Job as i1_2
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.motion.SheetEffectAction
import app.coroutines.q3_2
import app.coroutines.y2_2
import app.update2.DownloadException as UpdateException
import app.update2.ReleaseInfo
import app.update2.UpdateChecker
import app.update2.fetchVersions

internal class ApkDownloader {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun download(
        release: ReleaseInfo,
        api: UpdateChecker,
        progress: SheetEffectAction
    ): File {
        // Only URLs under the fixed prefix are accepted, so any other URL fails before any file is
        // touched.
        if (!release.apkUrl.startsWith("https://updates.app.example/apk/")) {
            throw UpdateException("untrusted")
        }
        api.getUpdatesDir().mkdirs()
        val apk = File(api.getUpdatesDir(), "app-" + release.versionName + ".apk")
        val size = release.apkBytes
        // files of 4 MiB or more are fetched in four ranges
        val count = if (size >= 4194304L) 4 else 1
        // Integer division puts the remainder in the last range: a size of 4194305 splits at
        // 1048576, 2097152 and 3145728, and the last range holds 1048577 bytes. A zero size yields
        // the single range 0..0.
        val ranges = if (size > 0L && count > 1) {
            (0 until count).map { index ->
                index * size / count until (index + 1) * size / count
            }
        } else {
            listOf(0L..(size - 1L).coerceAtLeast(0L))
        }
        val multipart = ranges.size > 1
        val parts = ranges.indices.map { index ->
            File(api.getUpdatesDir(), "app-" + release.versionName + ".part" + index)
        }
        // bytes already present in the part files count as downloaded
        val downloaded = AtomicLong(parts.zip(ranges).sumOf { (part, range) ->
            part.length().coerceAtMost(range.last - range.first + 1L)
        })
        val lastReported = AtomicInteger(-1)
        // The shared counter already includes resumed bytes, each part file's length capped at its
        // range length, so 500 bytes in a 1048576-byte range count as 500. The reporter is invoked
        // once before any part is fetched.
        val reporter = ProgressReporter(size, downloaded, lastReported, progress)
        reporter.invoke()
        fetchVersions(api, ranges, release, ArrayList<Any?>(parts), multipart, downloaded, reporter)

        val digest = MessageDigest.getInstance("SHA-256")
        val target = File(api.getUpdatesDir(), "app-" + release.versionName + ".joined")
        var total = 0L
        target.outputStream().use { output ->
            val buffer = ByteArray(65536)
            // Parts are appended in index order, the same order as the ranges, and every byte
            // written is also fed to the digest and added to total.
            for (part in parts) {
                part.inputStream().use { input ->
                    while (true) {
                        val length = input.read(buffer)
                        if (length < 0) break
                        output.write(buffer, 0, length)
                        digest.update(buffer, 0, length)
                        total += length
                    }
                }
            }
        }
        // Each digest byte becomes two lowercase hex digits, and the result is compared with
        // release.sha256.
        val actual = digest.digest().joinToString("", transform = { byte -> "%02x".format(byte) })
        // Part files are removed before the check, so a failed check leaves no parts to resume
        // from.
        for (part in parts) {
            part.delete()
        }
        // The size is checked only when a positive size was given, but the hash must match in
        // every case.
        if ((size > 0 && total != size) || actual != release.sha256) {
            target.delete()
            throw UpdateException("damaged")
        }
        // Any earlier file under the final name is removed so that the joined file can be renamed
        // onto it.
        apk.delete()
        return if (target.renameTo(apk)) apk else throw UpdateException("save")
    }
}

// applies the resolved range only while the field still shows [text] with the same mapping
internal suspend fun applyResolvedSelection(
    provider: p_2,
    text: String,
    range: Long,
    previous: s2.l0_2?,
    manager: d1_2,
    offsetMapping: x2.q_2
) {
    val resolver = provider as t_2
    // Nothing is resolved for empty text or when s2.l0_2.c(range) holds; otherwise the lookup runs
    // on resolver.a.
    val selection: s2.l0_2? = if (text.isEmpty() || s2.l0_2.c(range)) {
        null
    } else {
        withContext(resolver.a, r_2(resolver, s_2(range, text, null, resolver), null))
    }
    if (selection != null) {
        // The start sits in the high 32 bits and the end in the low 32 bits, and each is mapped
        // through offsetMapping.o: 0x0000000500000009 gives 5 and 9 before mapping.
        val packed = selection.a
        val mapped = s2.d0_2.b(
            offsetMapping.o((packed shr 32).toInt()),
            offsetMapping.o((packed and 0xffffffffL).toInt())
        )
        // The identity check against manager.b drops a result computed under a mapping that has
        // since been replaced.
        if (!s2.l0_2.a(mapped, previous) && manager.n().a.b == text && offsetMapping === manager.b) {
            manager.c.invoke(d1_2.e(manager.n().a, mapped))
            manager.w = s2.l0_2(mapped)
        }
    }
}

internal suspend fun y2_2.runStateBlock(
    state: q3_2,
    logic: q.w_2,
    source: q.s_2,
    value: Long,
    job: i1_2
) {
    // The result of N0 is stored in state.e before both actions are built and handed to state.a.
    state.e = q.w_2.N0(logic, source, value)
    val scopeAction = c2_2(logic, state, job, this)
    val stateAction = b_2(4, logic, state, source)
    state.a(scopeAction, stateAction)
}
