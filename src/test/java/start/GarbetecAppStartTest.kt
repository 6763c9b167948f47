package start

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.garbetec.assistant.GarbetecApp
import main.SingletonComponent
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import testing.closeAppStore
import org.robolectric.Shadows.shadowOf
import testing.AppTestRunner

/** The Application Robolectric makes from the manifest builds its objects and gives WorkManager its factory. */
@RunWith(AppTestRunner::class)
class GarbetecAppStartTest {
    @After
    fun stop() = closeAppStore(RuntimeEnvironment.getApplication() as GarbetecApp)

    @Test
    fun applicationFromManifestBuildsItsObjectsAndConfiguresWorkManager() {
        val app = RuntimeEnvironment.getApplication() as GarbetecApp
        shadowOf(Looper.getMainLooper()).idle()
        val component = app.g() as SingletonComponent
        // The fields hold the objects the app's own component built, each built once.
        assertSame(component.documentImporterProvider.get(), app.documentImporter)
        assertSame(component.assistantContextProvider.get(), app.prompts)
        assertSame(component.settingsStoreProvider.get(), app.settingsStore)
        assertSame(component.telemetryProvider.get(), app.telemetry)
        assertTrue(app.prompts.started)
        // WorkManager, initialised on demand through Configuration.Provider, creates workers with the app's factory.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }
}
