/*
 * Builds the app's two keyed view models from the application's objects: the main view model
 * (SetupViewModel, under MainViewModelKey) and the library view model (LibraryViewModel, under
 * ViewModelKey). Each entry makes a new view model when the activity's factory asks for it.
 * The provider names must match main.SingletonComponent's.
 */
package main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.documents.ui.LibraryViewModel
import app.documents.ui.ViewModelKey
import app.setup.MainViewModelKey
import app.setup.SetupViewModel

class ViewModelComponent(private val app: SingletonComponent, @JvmField val savedStateHandle: SavedStateHandle) : gc.ViewModelComponent {
    override val hiltViewModelMap: Map<String, () -> ViewModel> = mapOf(
        MainViewModelKey.marker to {
            SetupViewModel(
                app.voiceSessionProvider.get(), app.secureApiKeyStoreProvider.get(), app.settingsStoreProvider.get(),
                app.embedderProvider.get(), app.licenseManagerProvider.get(), app.updateCheckerProvider.get(),
                app.firstNameProviderProvider.get(),
            )
        },
        ViewModelKey.marker to {
            LibraryViewModel(
                app.documentImporterProvider.get(), app.promptRepositoryProvider.get(), app.assistantContextProvider.get(),
                app.promptBuilderProvider.get(), app.settingsStoreProvider.get(), app.telemetryProvider.get(),
                app.documentStoreProvider.get(), app.imageEmbeddingManagerProvider.get(), app.secureApiKeyStoreProvider.get(),
            )
        },
    )
}
