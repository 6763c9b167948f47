/*
 * Tests LicenseManager2, built over LicenseManager and a LicenseCache whose prefs hold "activated"
 * and "last_verified". Each test builds a fresh manager. The manager reports CHECKING until
 * refresh runs, except that one built after a revocation starts REVOKED. Turning off Firestore's
 * network makes the server unreachable, and the network is turned back on after each test. The
 * tests cover refused codes, offline activation, and the grace window in which a recent
 * verification keeps the license active without a connection.
 */
package app.license

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(testing.AppTestRunner::class)
@Config(application = android.app.Application::class)
class LicenseManager2Test {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val cache = LicenseCache(context)
    /**
     * Each call builds a new manager over the same cache, so a later manager sees what an earlier
     * one wrote to the prefs.
     */
    private fun manager() = LicenseManager2(LicenseManager(context), cache)

    @After
    fun reconnect() {
        // Turned back on so a test that went offline does not leave the shared Firestore instance
        // offline for the next test.
        FirebaseFirestore.getInstance().enableNetwork()
    }

    @Test
    fun aWellFormedCodeIsRefusedAndTheAppStaysLocked() = runBlocking {
        val license = manager()
        assertEquals(LicenseState.CHECKING, license.status.value)
        // activate returns INVALID_CODE and leaves the status at CHECKING; only refresh moves it
        // to NEEDS_ACTIVATION.
        assertEquals(ActivationResult.INVALID_CODE, license.activate("garbetec abcd-efgh-2345"))
        assertEquals(LicenseState.CHECKING, license.status.value)
        license.refresh()
        assertEquals(LicenseState.NEEDS_ACTIVATION, license.status.value)
        assertNull(license.ownerName.value)
        assertNull(license.profile.value)
        assertFalse(cache.prefs.getBoolean("activated", false))
    }

    @Test
    fun anEmptyOrMalformedCodeIsRefusedWithoutAskingTheServer() = runBlocking {
        // offline, so a code that reached the server would come back UNREACHABLE
        FirebaseFirestore.getInstance().disableNetwork()
        val license = manager()
        // The codes are: an empty code, one without the prefix, one whose last group has three
        // characters, and one with a "$" in the last group. All are refused before any request is
        // made, since offline a request would come back UNREACHABLE.
        for (code in listOf("", "ABCD-EFGH-2345", "GARBETEC-ABCD-EFGH-234", "GARBETEC-ABCD-EFGH-23$5")) {
            assertEquals(code, ActivationResult.INVALID_CODE, license.activate(code))
        }
        assertEquals(LicenseState.CHECKING, license.status.value)
    }

    @Test
    fun anUnreachableServerGivesTheOfflineState() = runBlocking {
        FirebaseFirestore.getInstance().disableNetwork()
        val license = manager()
        // A code of valid shape gets past the format check. With the network off, the request
        // comes back UNREACHABLE.
        assertEquals(ActivationResult.UNREACHABLE, license.activate("GARBETEC-ABCD-EFGH-2345"))
        license.refresh()
        assertEquals(LicenseState.NEEDS_INTERNET, license.status.value)
    }

    @Test
    fun aVerifiedLicenseStaysActiveOfflineForTheGraceWindowAndIsRevokedOnline() = runBlocking {
        // One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
        val day = 86_400_000L
        // what a verification eight days ago left behind: offline it no longer counts
        cache.prefs.edit().putBoolean("activated", true).putLong("last_verified", System.currentTimeMillis() - 8 * day).apply()
        FirebaseFirestore.getInstance().disableNetwork()
        val stale = manager()
        assertEquals(LicenseState.CHECKING, stale.status.value)
        stale.refresh()
        assertEquals(LicenseState.NEEDS_INTERNET, stale.status.value)

        // verified three days ago: offline it stays active, and the check is debounced
        cache.prefs.edit().putLong("last_verified", System.currentTimeMillis() - 3 * day).apply()
        val recent = manager()
        recent.refresh()
        assertEquals(LicenseState.ACTIVE, recent.status.value)
        FirebaseFirestore.getInstance().enableNetwork()
        recent.refresh()
        assertEquals(LicenseState.ACTIVE, recent.status.value)
        // a forced check finds the device gone from the server
        recent.refresh(force = true)
        assertEquals(LicenseState.REVOKED, recent.status.value)
        // Revocation clears "activated". A manager built afterwards starts REVOKED from the cache
        // instead of CHECKING.
        assertFalse(cache.prefs.getBoolean("activated", true))
        assertEquals(LicenseState.REVOKED, manager().status.value)
    }
}
