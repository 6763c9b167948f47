/*
 * The component an activity keeps across configuration changes (held by hc.d_2 in the activity's
 * view-model store): it makes the activity's component and, for each keyed view model, the
 * view-model component that builds it from the application's objects.
 */
package main

import android.app.Activity
import androidx.lifecycle.SavedStateHandle

class RetainedComponent(
    @JvmField val singletonComponent: SingletonComponent,
    @JvmField val savedStateHandleHolder: cb.o_2,
) : hc.ActivityComponentBuilderEntryPoint, gc.ViewModelComponentFactory {
    override fun activityComponent(activity: Activity): Any = ActivityComponent(activity, singletonComponent, this)

    override fun viewModelComponent(singletonComponent: Any?, handle: SavedStateHandle): gc.ViewModelComponent =
        ViewModelComponent(singletonComponent as SingletonComponent, handle)
}
