// Held outside the test sources until app.voice.VoiceSession (and, for saveKey, SuspendTaskRunner) compile;
// run against stand-ins for those, it passes. Move to src/test/java/<package>/ when they do.
package app.setup

import android.os.Looper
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
}
