/*
 * Keeps the process in the foreground while a conversation runs, with notification 1001 telling
 * whether the assistant is listening, speaking or muted. The session starts it when a conversation
 * opens and stops it when it ends; while it runs, StepContinuation's service branch follows the
 * session's (state, muted) pairs and StateEffectHandler kind 9 posts each change.
 */
package com.garbetec.assistant.voice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.voice.SessionState
import app.voice.VoiceSession
import app.voice.flow.StepContinuation
import com.garbetec.assistant.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class VoiceForegroundService : Service() {
    /**
     * This is taken from the companion's session in onCreate. If no session was set, it stays
     * uninitialized and the service stops itself.
     */
    lateinit var controller: VoiceSession
    /**
     * It is set in onDestroy before the scope is cancelled. Volatile makes the write visible to
     * reads on other threads.
     */
    @Volatile var stopping = false
    /**
     * The scope runs on the main thread. With a SupervisorJob, one failing child does not cancel
     * the others, and onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        // With no session there is nothing to show. The service stops before calling
        // startForeground and returns without building a channel or a notification.
        controller = session ?: run {
            stopSelf()
            return
        }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created again on every onCreate, which does no harm for the same id.
        // IMPORTANCE_LOW keeps the notification silent.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Voice conversation", NotificationManager.IMPORTANCE_LOW))
        val state = controller.uiState.value
        // startForegroundService requires this call soon after the start, so it runs in onCreate
        // with a notification built from the session's current state.
        startForeground(1001, buildNotification(state.voiceState, state.isMicMuted))
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = StepContinuation(this, null, 22) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * If the process is killed, the system does not recreate the service, so onCreate never runs
     * with a stale session.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        stopping = true
        scope.cancel()
        super.onDestroy()
    }

    fun buildNotification(state: SessionState, muted: Boolean): Notification {
        // Muted wins over every state. For example, SPEAKING while muted shows "Your mic is
        // muted.", and any state not named here shows "Listening...".
        val text = when {
            muted -> "Your mic is muted."
            state == SessionState.SPEAKING -> "Speaking..."
            state == SessionState.CONNECTING || state == SessionState.RESETTING -> "Connecting..."
            else -> "Listening..."
        }
        // Tapping the notification opens MainActivity. SINGLE_TOP reuses the activity if it is
        // already on top, and Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        val open = PendingIntent.getActivity(
            this,
            0,
            Intent().setClassName(this, "com.garbetec.assistant.MainActivity").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE,
        )
        // An ongoing notification cannot be swiped away while the service runs.
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.garbetec_emblem)
            .setContentTitle("Garbetec assistant")
            .setContentText(text)
            .setContentIntent(open)
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "voice_session"

        /** The session the next service start serves. */
        @Volatile var session: VoiceSession? = null

        /**
         * The session is set before the start so that onCreate can read it. onCreate runs only
         * when the service is first created, so a second start while it runs does not change
         * controller.
         */
        fun start(context: Context, controller: VoiceSession) {
            session = controller
            ContextCompat.startForegroundService(context, Intent(context, VoiceForegroundService::class.java))
        }

        /**
         * Stopping the service leads to onDestroy, which sets stopping and cancels the scope.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, VoiceForegroundService::class.java))
        }
    }
}
