/*
 * Reacts to each flow value by running one effect, chosen by kind, on target, and each kind fixes
 * target's type by its cast. The effects cover refreshing a file store, switching telemetry,
 * forwarding to a channel, tracking interactions, clearing the key on license changes and updating
 * a notification. Every kind above 8 reaches the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.app.NotificationManager
import android.os.Build
import android.util.Log
import android.view.View
import app.setup.SetupViewModel
import app.license.LicenseStatus
import app.prompt.AssistantContext
import app.session.RefreshReason
import app.session.SessionSnapshot
import app.session.SessionViewModel
import app.voice.SessionState
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garbetec.assistant.GarbetecApp
import com.garbetec.assistant.voice.VoiceForegroundService
import f1.s_2
import app.lifecycle.c2_2
import keyset.d_2
import keyset.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.withContext

// Several collectors share this class; kind selects the one to run.
class StateEffectHandler(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Rereads the store, passing true, unless its cache already holds a FinalState, and kind 0
     * ignores the emitted value.
     */
    suspend fun refreshIfNotFinal() {
        val store = target as CachedFileStore
        if (store.cache.currentState() !is FinalState) {
            store.readAndCache(true)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> refreshIfNotFinal()
            1 -> {
                val enabled = value as Boolean
                val analytics = (target as GarbetecApp).telemetry
                // The switches apply only while telemetry is enabled, and a failure is logged with
                // only the exception's class name and is not rethrown.
                if (analytics.enabled.value) {
                    try {
                        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
                        FirebaseAnalytics.getInstance(analytics.context).setAnalyticsCollectionEnabled(enabled)
                    } catch (e: Exception) {
                        Log.w("Telemetry", "could not apply the telemetry setting: ${e.javaClass.simpleName}")
                    }
                }
            }
            2 -> {
                val scope = target as ProducerScope<Any>
                // A null value is sent as the NULL marker, because a ProducerScope<Any> channel
                // takes no nulls.
                scope.channel.send(value ?: NULL)
            }
            3 -> {
                val level = (value as Number).toFloat()
                val toneBus = target as c2_2
                toneBus.c.h(level)
            }
            4 -> {
                val dash = target as m_2
                // The call runs only on API level 34 or newer, so on older devices the emitted
                // value has no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    d_2.b(dash.g(), dash.b as View)
                }
            }
            5 -> {
                val snapshot = value as SessionSnapshot
                val viewModel = target as SessionViewModel
                viewModel.snapshot = snapshot
                // The flag is cleared before reset runs, so one pending request causes exactly one
                // reset, and the refresh then uses the new snapshot's profile id.
                if (viewModel.resetPending) {
                    viewModel.resetPending = false
                    viewModel.reset()
                }
                SessionViewModel.refresh(viewModel, snapshot.profile.id, RefreshReason.GENERAL)
            }
            6 -> {
                val work = target as AssistantContext
                // Suspends the collector until SuspendStep finishes on the IO dispatcher.
                withContext(Dispatchers.IO, SuspendStep(work, null, 17))
            }
            7 -> {
                val interaction = value as s.j_2
                val engine = target as s_2<Any?>
                // Start events are added whole, while end events remove the interaction held in
                // their a field, and any other type leaves engine unchanged.
                when (interaction) {
                    is s.h_2 -> engine.add(interaction)
                    is s.i_2 -> engine.remove(interaction.a)
                    is s.d_2 -> engine.add(interaction)
                    is s.e_2 -> engine.remove(interaction.a)
                    is s.m_2 -> engine.add(interaction)
                    is s.n_2 -> engine.remove(interaction.a)
                    is s.l_2 -> engine.remove(interaction.a)
                    else -> {}
                }
            }
            8 -> {
                val state = value as LicenseStatus
                val controller = target as SetupViewModel
                val apiKeyStore = controller.apiKeyStore
                // Example: an EXPIRED status with the managed key setting on ends the session and
                // deletes the stored key, while any other status, or the setting off, changes
                // nothing.
                if ((state == LicenseStatus.NEEDS_ACTIVATION || state == LicenseStatus.REVOKED || state == LicenseStatus.EXPIRED) && apiKeyStore.settings.useManagedKey.value) {
                    controller.controller.stop()
                    // commit writes synchronously, so the key is gone from preferences before
                    // hasKey turns false.
                    apiKeyStore.prefs.edit().remove("gemini_api_key").commit()
                    apiKeyStore.hasKey.value = false
                }
            }
            else -> {
                val (localized, speaking) = value as Pair<SessionState, Boolean>
                val service = target as VoiceForegroundService
                // No update is posted once the service is stopping, and a refusal that races with
                // the stop is logged rather than thrown.
                if (!service.stopping) {
                    try {
                        val manager = service.getSystemService(NotificationManager::class.java)
                        // Posting again with the same id, 1001, replaces the earlier notification
                        // rather than adding a second one.
                        manager!!.notify(1001, service.buildNotification(localized, speaking))
                    } catch (e: IllegalArgumentException) {
                        Log.w("VoiceService", "Notification update refused while stopping: ${e.message}")
                    }
                }
            }
        }
    }
}
