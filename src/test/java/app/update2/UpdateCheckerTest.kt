/*
 * Covers how UpdateChecker reads a local release feed and how a cut download resumes with range
 * requests. publish writes an apk and a feed naming it. check(force) compares the feed's version
 * with the installed 1.2.3 and sets the state to Idle or Available. fetchVersions is called
 * directly with one range and one part file, so a cut transfer can continue from what is on disk.
 */
package app.update2

import android.app.Application
import org.robolectric.RuntimeEnvironment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

@RunWith(testing.AppTestRunner::class)
@Config(application = Application::class)
class UpdateCheckerTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = LocalServer()
    private val feed = UpdateFeed().register(server)
    private lateinit var app: Application

    @Before fun setUp() {
        server.start(0)
        app = RuntimeEnvironment.getApplication()
        // The installed version is 1.2.3 (code 10203).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 10203
        feed.releaseDir = folder.newFolder("apk").toPath()
        feed.feedFile = folder.root.toPath().resolve("latest.json")
    }

    @After fun tearDown() = server.shutdown()

    /**
     * The feed's version carries a "v" prefix that the checker drops; an empty apk and an empty
     * minVersion are the defaults.
     */
    private fun publish(version: String, apk: ByteArray = ByteArray(0), minVersion: String = "") {
        val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        feed.releaseDir.resolve("app-$version.apk").toFile().writeBytes(apk)
        feed.feedFile.toFile().writeText(
            """{"version":"v$version","sha256":"$sha","apkUrl":"https://updates.app.example/apk/app-$version.apk",""" +
                """"apkBytes":${apk.size},"minVersion":"$minVersion","notes":"n","history":[{"version":"$version","date":"d"}]}"""
        )
    }

    @Test
    fun newerReleaseIsOfferedEqualIsNotAndUnforcedChecksWaitSixHours() = runBlocking {
        val checker = UpdateChecker(app)
        // Same version as installed: nothing to offer, so the state stays Idle.
        publish("1.2.3")
        checker.check(force = true)
        assertEquals(Idle, checker.state.value)

        // minVersion 1.2.5 is above the installed 1.2.3, so the offer below is marked required.
        publish("1.3.0", minVersion = "1.2.5")
        checker.check(force = false) // within six hours of the last check: the feed is not read again
        assertEquals(Idle, checker.state.value)
        checker.check(force = true)
        val offered = checker.state.value as Available
        assertEquals("1.3.0", offered.release.versionName)
        assertTrue(offered.required)
        // the body is kept for the next start
        assertEquals(10300, UpdateChecker(app).feed.value.first().versionCode)
        // a feed the server does not find (404) leaves the kept body as it was
        feed.feedFile.toFile().delete()
        // The deleted feed file gives a 404, and a new checker still reads 10300 from the kept
        // body.
        checker.check(force = true)
        assertEquals(10300, UpdateChecker(app).feed.value.first().versionCode)
    }

    @Test
    fun interruptedDownloadResumesWithRangeRequests() = runBlocking {
        // 300,000 bytes, fetched here as a single range from 0 to the end.
        val apk = Random(7).nextBytes(300_000)
        publish("1.3.0", apk)
        val checker = UpdateChecker(app)
        checker.check(force = true)
        val release = (checker.state.value as Available).release
        // The part file's directory must exist before the fetch writes into it.
        checker.getUpdatesDir().mkdirs()
        val part = File(checker.getUpdatesDir(), "app-1.3.0.part0")
        val done = AtomicLong()
        val parts = arrayListOf<Any?>(part)

        feed.cutNextDownload = true
        try {
            // The cut surfaces as an IOException, which the test expects and ignores.
            fetchVersions(checker, listOf(0L until apk.size.toLong()), release, parts, false, done, {})
        } catch (expected: IOException) {
        }
        val kept = part.length()
        assertTrue("kept $kept bytes", kept in 1 until apk.size)

        // The same call with the same part list and counter continues the file, and the shared
        // counter ends at exactly the file's size.
        fetchVersions(checker, listOf(0L until apk.size.toLong()), release, parts, false, done, {})
        assertArrayEquals(apk, part.readBytes())
        assertEquals(apk.size.toLong(), done.get())
    }
}
