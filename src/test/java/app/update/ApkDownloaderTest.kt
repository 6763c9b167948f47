/*
 * Runs the update downloader against a local feed that serves a 5,000,000-byte release. One test
 * cuts the download off and then resumes it; the other serves a corrupted file. Before each test,
 * a forced check turns the checker's state to Available. The downloader then sets it to Failed
 * with a message, or to Ready with the file.
 */
package app.update

import android.app.Application
import app.callbacks.UpdateDownloader
import app.update2.Available
import app.update2.Failed
import app.update2.Ready
import app.update2.UpdateChecker
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.UpdateFeed
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.MessageDigest
import kotlin.random.Random

@RunWith(testing.AppTestRunner::class)
@Config(application = Application::class)
class ApkDownloaderTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = LocalServer()
    private val feed = UpdateFeed().register(server)
    /**
     * Seed 3 gives the same bytes on every run, and the feed's SHA-256 is computed from them in
     * setUp.
     */
    private val apk = Random(3).nextBytes(5_000_000) // 4 MiB or more: fetched in four ranges
    private lateinit var checker: UpdateChecker

    @Before fun setUp() {
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        // Installed version code 10203 sits below the feed's 1.3.0, so the check offers it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 10203
        feed.releaseDir = folder.newFolder("apk").toPath()
        feed.feedFile = folder.root.toPath().resolve("latest.json")
        val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        feed.feedFile.toFile().writeText(
            """{"version":"1.3.0","sha256":"$sha","apkUrl":"https://updates.app.example/apk/app-1.3.0.apk","apkBytes":${apk.size}}"""
        )
        checker = UpdateChecker(app)
        // Forced, so the feed is read now and the state is Available before any test starts.
        runBlocking { checker.check(force = true) }
    }

    @After fun tearDown() = server.shutdown()

    @Test
    fun interruptedDownloadResumesAndPassesTheChecksum() = runBlocking {
        feed.releaseDir.resolve("app-1.3.0.apk").toFile().writeBytes(apk)
        val release = (checker.state.value as Available).release
        feed.cutNextDownload = true
        UpdateDownloader(checker, release, false).invoke(this)
        assertEquals("The download stopped. Check the internet and try again.", (checker.state.value as Failed).message)
        // the four ranges download at once, so the cut may fall in any of them; what arrived is kept
        val kept = checker.getUpdatesDir().listFiles()!!.filter { it.name.contains(".part") }.sumOf { it.length() }
        assertTrue(kept in 1 until apk.size.toLong())

        // A second run over the same release resumes from the kept parts and ends with the exact
        // original bytes.
        UpdateDownloader(checker, release, false).invoke(this)
        assertArrayEquals(apk, (checker.state.value as Ready).file.readBytes())
    }

    @Test
    fun damagedDownloadIsRefused() = runBlocking {
        // The byte at offset 1234 is raised by one, so the served file's SHA-256 no longer matches
        // the feed's.
        val damaged = apk.copyOf().also { it[1234] = (it[1234] + 1).toByte() }
        feed.releaseDir.resolve("app-1.3.0.apk").toFile().writeBytes(damaged)
        val release = (checker.state.value as Available).release
        UpdateDownloader(checker, release, false).invoke(this)
        assertEquals("The download was damaged. Try again.", (checker.state.value as Failed).message)
        // The refused download leaves nothing behind in the updates directory, partial files
        // included.
        assertEquals(emptyList<String>(), checker.getUpdatesDir().list()!!.toList())
    }
}
