/*
 * Drives the bug report form's submit function against a local HTTP endpoint and checks what
 * reaches it. Each test sets the form's Compose states and calls submit through a wrapper that
 * pins the app version. Submit then sets error or sent and posts a JSON body, which the endpoint
 * keeps in received. The tests cover a valid report's fields, the form's checks with a failed
 * send, and the same form reached through the Help section.
 */
package app.setup

import android.app.Application
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import app.coroutine.stateAction
import app.license.LicenseProfile
import com.garbetec.assistant.GarbetecApp
import com.garbetec.assistant.MainActivity
import org.robolectric.Robolectric
import testing.closeAppStore
import testing.showSection
import kotlinx.coroutines.runBlocking
import localserver.BugReportEndpoint
import localserver.LocalServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(testing.AppTestRunner::class)
@Config(application = Application::class)
class BugReportFormTest {
    private val server = LocalServer()
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, endpoint and
     * empty received list.
     */
    private val endpoint = BugReportEndpoint().register(server)
    private val title = mutableStateOf("")
    /**
     * Details start filled in; the tests change only the title, the email and the licence.
     */
    private val details = mutableStateOf("It closes at once after the logo")
    private val error = mutableStateOf<String?>(null)
    private val sending = mutableStateOf(false)
    private val sent = mutableStateOf(false)

    @Before fun setUp() { server.start(0) }
    @After fun tearDown() = server.shutdown()

    /**
     * Runs submit to the end on a blocking coroutine scope, so the states can be asserted as soon
     * as it returns; the licence defaults to none.
     */
    private fun submit(email: String, license: LicenseProfile? = null) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Pins the package's version name, which submit reports as appVersion.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2.3"
        submit(email, this, title, details, mutableStateOf(license), app, error, sending, sent)
    }

    @Test
    fun validReportIsSentWithItsFields() {
        title.value = "Crash on start"
        // The spaces around the email don't stop it being accepted, and the licence's twelve
        // letters come back grouped in fours after a prefix.
        submit(" ann@mail.example ", LicenseProfile("ABCDEFGHJKLM", "Ann", null, null, null, null, null, null, null))
        assertEquals(null, error.value)
        assertTrue(sent.value)
        val json = JSONObject(endpoint.received.single())
        assertEquals("Crash on start", json.getString("title"))
        assertEquals("GARBETEC-ABCD-EFGH-JKLM", json.getString("licenseCode"))
        assertEquals("Ann", json.getString("licenseOwner"))
        assertEquals("1.2.3", json.getString("appVersion"))
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", json.getString("phoneModel"))
    }

    @Test
    fun formChecksStopAnInvalidReportAndAFailedSendShowsTheMessage() {
        title.value = "Bug"
        // With both fields bad, only the title's message shows, so the title is checked before the
        // email.
        submit("not-an-address")
        assertEquals("Describe the problem in at least 5 characters.", error.value)
        title.value = "Crash on start"
        submit("not-an-address")
        assertEquals("Enter a valid email address, so we can reply.", error.value)
        assertTrue(endpoint.received.isEmpty())

        // A valid report that the server answers with 500 leaves sent false and shows the retry
        // message.
        endpoint.status = 500
        submit("ann@mail.example")
        assertEquals("Could not send the report. Please try again in a few minutes.", error.value)
        assertEquals(false, sent.value)
    }

    @Test
    @Config(application = GarbetecApp::class)
    fun helpAndSupportsReportABugCardOpensThePageWhoseSendReachesTheEndpoint() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        try {
            val open = mutableStateOf(false)
            assertTrue(showSection(activity, SetupPage.HELP, open).contains("Report a bug"))
            // The card's button, then the page in the list's place.
            stateAction(open, 6)()
            assertEquals(listOf("Help & Support", "Report a bug", "What went wrong?", "Details", "What you did, what you expected and what happened",
                "Your email", "Send report", "Sent with it: your name and activation code if the phone is activated, the app version, phone model and Android version."),
                showSection(activity, SetupPage.HELP, open))
            // Send report hands the page's fields to submit.
            title.value = "Crash on start"
            submit("ann@mail.example")
            assertTrue(sent.value)
            assertEquals("Crash on start", JSONObject(endpoint.received.single()).getString("title"))
        } finally {
            // Runs in finally so the app's store is closed even when an assertion fails.
            closeAppStore(activity.application as GarbetecApp)
        }
    }
}
