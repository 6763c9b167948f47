/*
 * The three producers the activity hands its view-model delegate (activity-ktx's viewModels()
 * lambdas): kind 1 gives the activity's view-model store, kind 0 its default factory (the app's
 * keyed factory) and kind 2 its default creation extras. Each is read only when the view model is
 * first made.
 */
package main

import androidx.activity.ComponentActivity

class ActivityViewModelProducer(@JvmField val owner: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> owner.defaultViewModelProviderFactory
        1 -> owner.viewModelStore
        else -> owner.defaultViewModelCreationExtras
    }
}
