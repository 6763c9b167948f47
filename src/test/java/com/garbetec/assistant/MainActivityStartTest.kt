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

/**
 * The program starts: MainActivity resumes with its Compose root mounted and its main view model made,
 * and the root shows setup while the licence is missing.
 */
@RunWith(testing.AppTestRunner::class)
class MainActivityStartTest {
    @After
    fun stop() = closeAppStore(RuntimeEnvironment.getApplication() as GarbetecApp)

    @Test
    fun resumesWithComposeRootAndMainViewModelShowingSetup() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(root is ComposeView && root.composition != null)
        assertNotNull(activity.viewModelDelegate.getValue() as SetupViewModel)
        // The licence is always missing here, so the root shows setup's activation step: the licence
        // gate's code field and its Activate button.
        assertTrue((root as ComposeView).composition!!.shownTexts.containsAll(listOf("Activation code", "Activate")))
    }
}
