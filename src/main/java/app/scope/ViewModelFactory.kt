/*
 * Single ViewModelProvider.Factory that serves the KClass-based create overload. It converts the
 * requested class to its Java class and hands it to ViewModelCreator to build.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.reflect.KClassMapping
import app.viewmodel.ViewModelCreator
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    // Instantiates the view model from its Java class.
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelCreator.create(KClassMapping.toJavaClass(modelClass))
    }
}
