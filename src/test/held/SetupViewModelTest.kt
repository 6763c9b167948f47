// Held outside the test sources until app.voice.VoiceSession (and, for saveKey, SuspendTaskRunner) compile;
// run against stand-ins for those, it passes. Move to src/test/java/<package>/ when they do; then the
// hand-written encryption in ApiKeyAndVoicesTest.keyIsTestedThenLoadedBackInClear can give way to the
// key saved here (saveKey -> SuspendTaskRunner kind 5).
package app.setup

import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import app.gemini.FirstNameProvider
import app.gemini.HttpClientHolder
import app.license.LicenseCache
import app.license.LicenseManager
import app.license.LicenseManager2
import app.license.LicenseState
import app.settings2.SecureApiKeyStore
import app.settings2.SettingsStore
import app.update2.UpdateChecker
import app.voice.VoiceSession
import embedding.Embedder2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import localserver.GeminiRest
import localserver.LocalServer
import yb.Identity

@RunWith(testing.AppTestRunner::class)
@Config(application = android.app.Application::class)
class SetupViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun viewModel(): SetupViewModel {
        val keys = SecureApiKeyStore(app)
        return SetupViewModel(VoiceSession(), keys, SettingsStore(app), Embedder2(keys, HttpClientHolder.getHttpClient()),
            LicenseManager2(LicenseManager(app), LicenseCache(app)), UpdateChecker(app), FirstNameProvider(keys, Identity(app)))
    }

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
