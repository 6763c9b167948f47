/*
 * Stand-in for lifecycle's ViewModelProvider under the name MultiHolder (kind 3) uses; hands on to
 * the real androidx.lifecycle.ViewModelProvider.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelResolver(val store: Any?, val factory: Any?, val extras: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun get(modelClass: KClass<*>, key: String): androidx.lifecycle.y0_2 =
        ViewModelProvider(store as ViewModelStore, factory as ViewModelProvider.Factory, extras as CreationExtras)
            .get(key, (modelClass as KClass<ViewModel>).java) as androidx.lifecycle.y0_2
}
