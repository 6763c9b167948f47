package com.garbetec.assistant

import androidx.compose.ui.platform.ComposeView
import android.view.ViewGroup
import app.setup.SetupViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import testing.closeAppStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The program starts: MainActivity resumes with its Compose root mounted and its main view model made. */
@RunWith(testing.AppTestRunner::class)
class MainActivityStartTest {
    @After
    fun stop() = closeAppStore(RuntimeEnvironment.getApplication() as GarbetecApp)

    @Test
    fun resumesWithComposeRootAndMainViewModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(root is ComposeView && root.composition != null)
        assertNotNull(activity.viewModelDelegate.getValue() as SetupViewModel)
    }
}
