/*
 * Injects the application's dependencies once when the process creates it, then launches startup
 * work. Two StartupTask variants run in separate scopes built on the same dispatcher, and prompt
 * loading in AssistantContext is started at most once.
 */
package com.garbetec.assistant

import a9.b2_2
import android.app.Application
import androidx.work.Configuration
import components.AppComponentSupplier
import ee.e2_2
import ee.f0_2
import ee.q0_2
import hc.g_2
import app.knowledge.DocumentImporter
import app.knowledge.IngestWorkerFactory
import main.NandiAppInjector
import main.SingletonComponent
import main.StartupTask
import app.prompt.AssistantContext
import app.support.b_2
import app.settings2.SettingsStore
import app.voice.flow.StepContinuation
import telemetry.Telemetry

class GarbetecApp : Application(), b_2, jc.b_2, Configuration.Provider {
    lateinit var workerFactory: IngestWorkerFactory
    lateinit var documentImporter: DocumentImporter
    lateinit var prompts: AssistantContext
    lateinit var settingsStore: SettingsStore
    lateinit var telemetry: Telemetry
    var injected: Boolean = false
    /**
     * g() forwards to this holder, and injectDependencies casts its result to the entry-point
     * types.
     */
    val componentHolder = g_2(AppComponentSupplier(this))

    /**
     * The injected flag keeps the fields from being reassigned, but super.onCreate runs on every
     * call; onCreate relies on this and does not call super itself.
     */
    fun injectDependencies() {
        if (!this.injected) {
            this.injected = true
            // A component of another type makes this cast throw ClassCastException.
            val entryPoint = (componentHolder.g() as NandiAppInjector) as SingletonComponent
            workerFactory = IngestWorkerFactory(entryPoint.workerFactoryDependency)
            documentImporter = entryPoint.documentImporterProvider.get()
            prompts = entryPoint.assistantContextProvider.get()
            settingsStore = entryPoint.settingsStoreProvider.get()
            telemetry = entryPoint.telemetryProvider.get()
        }
        super.onCreate()
    }

    override fun g(): Any {
        return componentHolder.g()
    }

    /** WorkManager creates its workers, IngestWorker among them, through the app's factory. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        injectDependencies()

        val job: e2_2 = f0_2.d()
        val dispatcher: le.e_2 = q0_2.a
        // Combines a new job with dispatcher; StartupTask variant 0 runs here.
        val appScope = f0_2.b(b2_2.S(job, dispatcher))
        f0_2.z(appScope, null, null, StartupTask(this, null, 0), 3)

        val pm = this.prompts
        // Starts the prompt loading only once
        synchronized(pm) {
            // The check and set happen under pm's lock, so concurrent callers launch
            // StepContinuation only once, in pm's own scope.
            if (!pm.started) {
                pm.started = true
                f0_2.z(pm.scope, null, null, StepContinuation(pm, null, 8), 3)
            }
        }

        // A fresh job from f0_2.d() means this task does not share appScope's job.
        val taskScope = f0_2.b(b2_2.S(f0_2.d(), dispatcher))
        f0_2.z(taskScope, null, null, StartupTask(this, null, 1), 3)
    }
}
