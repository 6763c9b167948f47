/*
 * Stand-in for app.viewmodel.ViewModelCreator, androidx.lifecycle's internal JvmViewModelProviders
 * (served, but internal): it hands on to the public NewInstanceFactory, which builds a view model
 * through the same no-argument constructor.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelCreator {
    @JvmStatic fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewModelProvider.NewInstanceFactory().create(modelClass)
}
