/*
 * The activity's component: the application's component and the activity's retained component,
 * which the activity's view-model factory reads (f7.a_2.s asks for it as the entry point gc.a_2).
 */
package main

import android.app.Activity

class ActivityComponent(
    @JvmField val activity: Activity,
    @JvmField val singletonComponent: SingletonComponent,
    @JvmField val retainedComponent: RetainedComponent,
) : gc.a_2
