package app.setup

import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.lifecycle.SavedStateHandle
import com.garbetec.assistant.GarbetecApp
import main.SingletonComponent
import main.ViewModelComponent
import app.license.LicenseState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import app.update2.Available
import app.update2.Ready
import java.io.File
import java.security.MessageDigest
import localserver.UpdateFeed
import kotlinx.coroutines.flow.MutableStateFlow
import testing.storeApiKey
import testing.closeAppStore
import testing.showSection
import com.garbetec.assistant.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import localserver.GeminiRest
import localserver.LocalServer

@RunWith(testing.AppTestRunner::class)
class SetupViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as GarbetecApp

    @After
    fun stop() = closeAppStore(app)

    /** As the activity's view-model factory makes it. */
    private fun viewModel() =
        ViewModelComponent(app.g() as SingletonComponent, SavedStateHandle()).hiltViewModelMap.getValue(MainViewModelKey.marker)() as SetupViewModel

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun activationIsRefusedAndTheLicenceStaysLocked() {
        val vm = viewModel()
        // As LicenseGate's Activate button calls it; the licence side always refuses.
        vm.activate("GARBETEC-ABCD-EFGH-2345")
        waitFor { !vm.activation.value.running }
        assertEquals("This code is not valid. Check it and try again.", vm.licenseMessage.value)
        vm.reload() // the gate's retry: a forced check
        waitFor { vm.licenseState.value != LicenseState.CHECKING }
        assertEquals(LicenseState.NEEDS_ACTIVATION, vm.licenseState.value)
        assertFalse(vm.licenseAccepted.value)
    }

    @Test
    fun aLapsedLicenceRemovesOnlyAManagedKey() {
        AndroidKeyStoreStandIn.install()
        val vm = viewModel()
        storeApiKey(vm.apiKeyStore, "AIza-own-key")
        vm.apiKeyStore.hasKey.value = true
        vm.reload()
        waitFor { vm.licenseState.value == LicenseState.NEEDS_ACTIVATION }
        // The user's own key stays when the licence is missing.
        assertTrue(vm.apiKeyStore.hasKey.value)
        // A managed key goes as soon as a view model sees the lapsed licence.
        (vm.apiKeyStore.settings.useManagedKey as MutableStateFlow).value = true
        viewModel()
        waitFor { !vm.apiKeyStore.hasKey.value }
        assertNull(vm.apiKeyStore.load())
    }

    @Test
    fun aDownloadedUpdateGoesToTheInstallerOnceInstallsAreAllowed() {
        val server = LocalServer()
        val feed = UpdateFeed().register(server)
        server.start(0)
        try {
            val apk = ByteArray(5000) { it.toByte() }
            feed.releaseDir = File(app.cacheDir, "apk").apply { mkdirs() }.toPath()
            feed.releaseDir.resolve("app-1.3.0.apk").toFile().writeBytes(apk)
            feed.feedFile = app.cacheDir.toPath().resolve("latest.json")
            val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
            feed.feedFile.toFile().writeText("""{"version":"v1.3.0","sha256":"$sha","apkUrl":"https://updates.app.example/apk/app-1.3.0.apk","apkBytes":5000}""")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val vm = activity.viewModelDelegate.getValue() as SetupViewModel
            // The start's unforced check finds the release, for Home's card and the required-update gate.
            waitFor { vm.updateState.value is Available }
            assertTrue(vm.updateState.value is Available)
            // About's "Check for updates" button.
            vm.checkForUpdate()
            waitFor { vm.updateCheckMessage.value != null }
            assertEquals("Version 1.3.0 is available.", vm.updateCheckMessage.value)
            // The update card's button: an available update is downloaded, a downloaded one installed.
            vm.installUpdate()
            waitFor { vm.updateState.value is Ready }
            // About shows the manifest's version and offers the downloaded update's install.
            assertEquals(listOf("About", "Version 1.0.0", "Version 1.3.0 is available.", "Install"), showSection(activity, SetupPage.ABOUT).take(4))
            // About checks again each time it opens; the downloaded release is still what it offers.
            vm.updateCheckMessage.value = null
            vm.checkForUpdate()
            waitFor { vm.updateCheckMessage.value != null }
            assertEquals("Version 1.3.0 is available.", vm.updateCheckMessage.value)
            vm.installUpdate()
            assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(app).nextStartedActivity.action)
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            vm.installUpdate()
            val install = shadowOf(app).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("com.garbetec.assistant.updates", install.data!!.authority)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aKeySavedThroughSaveKeyIsTestedStoredAndLoadedBack() {
        AndroidKeyStoreStandIn.install()
        val server = LocalServer()
        val gemini = GeminiRest().also { it.register(server) }
        server.start(0)
        try {
            val key = "AIza" + "x".repeat(35)
            val vm = viewModel()
            var done = false
            // As the key step's Save button calls it, with the pasted text around the key.
            vm.saveKey("my key: $key\n") { done = true }
            waitFor { !vm.keyTest.value.running }
            assertEquals("The key works and is saved on this phone.", vm.keyTest.value.message)
            assertTrue(done)
            assertTrue(vm.apiKeyStore.hasKey.value)
            assertEquals(key, vm.apiKeyStore.load())
            // A key Google refuses is not stored, and the view model says why.
            val refused = "AIza" + "y".repeat(35)
            gemini.refusedKeys.add(refused)
            vm.apiKeyStore.prefs.edit().clear().commit()
            vm.saveKey(refused) {}
            waitFor { !vm.keyTest.value.running }
            assertEquals("Invalid key. Google did not accept it, so it was not saved.", vm.keyTest.value.message)
            assertNull(vm.apiKeyStore.load())
        } finally {
            server.shutdown()
        }
    }
}
