/*
 * Stand-ins for gc, the shrunk names of Hilt's view-model glue (Hilt is not used here; the app
 * builds its objects in plain code, main.*): a_2 is the activity's entry point, f_2 the
 * HiltViewModelFactory that makes the app's keyed view models through the view-model component
 * and leaves every other view model to the activity's default factory.
 */
package gc

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/** The activity's entry point (the type asked of f7.a_2.s). */
interface a_2

/** ViewModelComponentBuilder: builds the view-model component for one view model's handle. */
interface ViewModelComponentBuilder {
    fun build(handle: SavedStateHandle): ViewModelComponent
}

/** The activity's retained component makes a view-model component with the application's component. */
interface ViewModelComponentFactory {
    fun viewModelComponent(singletonComponent: Any?, handle: SavedStateHandle): ViewModelComponent
}

/** ViewModelComponent: its view-model providers, keyed by class name. */
interface ViewModelComponent {
    val hiltViewModelMap: Map<String, () -> ViewModel>
}

/** HiltViewModelFactory(keys, delegate, component builder) */
class f_2(private val keys: kc.b_2, private val delegate: ViewModelProvider.Factory, private val builder: ViewModelComponentBuilder) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = delegate.create(modelClass)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (!keys.containsKey(modelClass)) return delegate.create(modelClass, extras)
        val provider = builder.build(extras.createSavedStateHandle()).hiltViewModelMap[modelClass.name]
            ?: throw IllegalStateException("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
        return provider() as T
    }
}
