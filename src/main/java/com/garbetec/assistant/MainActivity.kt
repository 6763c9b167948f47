/*
 * Sets up the app's main screen: it builds its dependency container on first use, links that
 * container to the saved-state holder, supplies a view-model factory limited to two keyed view
 * models, colours the system bars and installs a compose root view. onCreate must run
 * initializeOnCreate before anything else, because that step calls super.onCreate and stores the
 * holder that onDestroy later clears. The activity's view model is only created when onStart first
 * reads viewModelDelegate, and e() is called on it at every start.
 */
package com.garbetec.assistant

import app.callbacks.r_2
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.a1_2
import androidx.lifecycle.s0_2
import app.backpress.k_2
import b8.w0_2
import cb.o_2
import com.google.android.gms.internal.measurement.og
import gc.f_2
import hc.d_2
import app.lifecycle.i1_2
import java.util.Objects
import jc.b_2
import main.ActivityComponent
import main.ActivityViewModelProducer
import main.ContextAvailableListener
import main.MainContent
import app.motion.w_2
import o1.z_2
import p4.c_2
import app.setup.MainViewModelKey
import app.setup.SetupViewModel
import s3.x0_2
import s3.y0_2
import s3.z0_2
import app.pipeline.a0_2
import app.documents.ui.ViewModelKey
import theme.AppTheme
import theme.Palette

class MainActivity : k_2(), b_2 {
    /**
     * Used only to guard creation of cachedComponentManager.
     */
    val componentManagerLock = Object()
    /**
     * Volatile so that a thread taking the unlocked null check in componentManager sees a fully
     * built instance that another thread wrote.
     */
    @Volatile var cachedComponentManager: hc.b_2? = null
    var injected = false

    /**
     * This runs at construction, before any lifecycle callback.
     */
    init {
        r(ContextAvailableListener(this))
    }

    /**
     * The three producers differ only in their second argument (1, 0, 2), and nothing is resolved
     * until onStart calls getValue.
     */
    val viewModelDelegate: r_2 = r_2(SetupViewModel::class, ActivityViewModelProducer(this, 1), ActivityViewModelProducer(this, 0), ActivityViewModelProducer(this, 2))

    // Created lazily with double-checked locking
    val componentManager: hc.b_2
        get() {
            if (this.cachedComponentManager == null) {
                synchronized(this.componentManagerLock) {
                    // The second check inside the lock stops two racing threads from each creating
                    // a manager; the field is only ever assigned here, so the !! below cannot
                    // fail.
                    if (this.cachedComponentManager == null) {
                        this.cachedComponentManager = hc.b_2(this)
                    }
                }
            }
            return this.cachedComponentManager!!
        }

    /**
     * Looks up the holder through componentManager.d and stores it in componentManager.e for
     * onDestroy. When the holder has no extras yet, it fills them from componentManager.c.j() and
     * throws if holder.b is false; existing extras are kept.
     */
    fun initializeOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentManager = this.componentManager
        val retainedManager = componentManager.d
        val savedStateHandleHolder: o_2 = (hc.f_2.a(retainedManager.a, retainedManager.b).a(d_2::class) as d_2).c
        componentManager.e = savedStateHandleHolder
        if (savedStateHandleHolder.c == null) {
            val extras: c_2 = componentManager.c.j()
            if (!savedStateHandleHolder.b) {
                throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
            }
            savedStateHandleHolder.c = extras
        }
    }

    override fun g(): Any {
        return this.componentManager.g()
    }

    /**
     * Wraps the default factory, a two-entry key map and an og object built from the entry point's
     * components; requireNonNull throws if super returns null.
     */
    override fun i(): a1_2 {
        val defaultFactory = super.i()
        val entryPoint = f7.a_2.s(this, gc.a_2::class.java) as ActivityComponent
        val keyMarker = ViewModelKey.marker
        val mainKeyMarker = MainViewModelKey.marker
        // Class keys of the view models, each mapped to true
        val keys = arrayOf<Any?>(keyMarker, java.lang.Boolean.TRUE, mainKeyMarker, java.lang.Boolean.TRUE)
        // The 2 equals the number of key/value pairs laid out in keys, which has four elements.
        val keyMap: w0_2 = w0_2.a(2, keys, null)
        return f_2(kc.b_2(keyMap), Objects.requireNonNull(defaultFactory), og(7, entryPoint.singletonComponent, entryPoint.retainedComponent))
    }

    public override fun onCreate(bundle: Bundle?) {
        this.initializeOnCreate(bundle)

        val colorScheme: w_2 = AppTheme.colorScheme
        val window: Window = getWindow()
        val background: Long = Palette.background

        // The Long palette value goes through z_2.A each time, so the window background and both
        // bars get the same colour.
        window.setBackgroundDrawable(ColorDrawable(z_2.A(background)))
        window.setStatusBarColor(z_2.A(background))
        window.setNavigationBarColor(z_2.A(background))
        val decorView = window.getDecorView()
        val keyboardController = lc.k_2(decorView)
        val sdk = Build.VERSION.SDK_INT
        // The implementation is chosen by API level: 35 and up gives z0_2, 30–34 gives y0_2 and
        // lower levels give x0_2; for example, SDK 33 selects y0_2.
        val insetsController: a0_2 = if (sdk >= 35) {
            z0_2(window, keyboardController)
        } else {
            if (sdk >= 30) y0_2(window, keyboardController) else x0_2(window, keyboardController)
        }
        insetsController.M(true)
        insetsController.L(true)

        // A second controller is built the same way from a freshly read window and decor view
        // before S and D are called on it.
        val window2 = getWindow()
        val decorView2 = getWindow().getDecorView()
        val keyboardController2 = lc.k_2(decorView2)
        val sdk2 = Build.VERSION.SDK_INT
        val step: a0_2 = if (sdk2 >= 35) {
            z0_2(window2, keyboardController2)
        } else {
            if (sdk2 >= 30) y0_2(window2, keyboardController2) else x0_2(window2, keyboardController2)
        }
        step.S()
        step.D()

        val content = MainContent(this, 0)
        val composable = b1.h_2(-85942059, content, true)
        val layoutParams: ViewGroup.LayoutParams = c.f_2.a
        // getChildAt(0) returns null when the content frame is empty, so a new view is created. If
        // an i1_2 is already there, only its content is replaced and the early return skips the
        // owner tags below.
        val existing: View? = (getWindow().getDecorView().findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val existingComposeView: i1_2? = if (existing is i1_2) existing else null
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(composable)
            return
        }
        val composeView = i1_2(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(composable)
        val rootView = getWindow().getDecorView()
        // Each owner is set on the decor view only when none is present, so owners set elsewhere
        // are kept; the last two are written directly as tags.
        if (s0_2.e(rootView) == null) {
            s0_2.j(rootView, this)
        }
        if (s0_2.f(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (f7.a_2.r(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        this.setContentView(composeView, c.f_2.a)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // e is still null if initializeOnCreate never reached its assignment, so the clear is
        // skipped then.
        val savedStateHandleHolder: o_2? = this.componentManager.e
        savedStateHandleHolder?.let {
            it.c = null
        }
    }

    public override fun onStart() {
        super.onStart()
        // The first read creates the view model through the delegate, while e() runs on every
        // start.
        val viewModel = this.viewModelDelegate.getValue() as SetupViewModel
        viewModel.refresh()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
