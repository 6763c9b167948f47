/*
 * Packs four suspend callbacks into one function object. Each secondary constructor fixes kind and
 * loads flag, temp, first and second with that callback's inputs, and invoke dispatches on kind to
 * a private body that casts those fields back. Kind 0 reads store state through a version
 * provider. Kind 1 hands a pending press value to an interaction source. Kind 2 starts a voice
 * session, and kind 3 animates and then notifies. The fields are mutable and only read on invoke,
 * so they must still hold the types the chosen constructor put there.
 */
package app.callbacks

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.voice.VoiceSession

// Suspend callbacks that share one class; [kind] picks the body.
class VoiceSessionCoroutine private constructor(
    val kind: Int,
    var flag: Boolean = false,
    var temp: Any? = null,
    var first: Any? = null,
    var second: Any? = null,
) : suspend (Any?) -> Any? {

    /**
     * Kind 0: first holds the store and second the version provider, while flag and temp stay
     * unused.
     */
    constructor(store: StoreImpl, versionProvider: DelayedValue) :
        this(0, false, null, store, versionProvider)

    constructor(session: VoiceSession, resume: Boolean) :
        this(2, resume, null, null, session)

    constructor(
        animatable: Animatable<Float, *>,
        visible: Boolean,
        spec: AnimationSpec<Float>,
        onFinished: () -> Unit,
    ) : this(3, visible, animatable, spec, onFinished)

    /**
     * Kind 1: flag records whether the press was released and picks which wrapper is emitted.
     */
    constructor(pressState: r0.v0_2, released: Boolean, interactionSource: s.k_2?) :
        this(1, released, null, pressState, interactionSource)

    private suspend fun readWithVersion(locked: Boolean): Any? {
        val l0 = second as DelayedValue

        // If readState throws, the failure is wrapped in ReadErrorState with the provider's value
        // for the same flag, so the read still yields a state.
        val state: StoreState = try {
            val e1 = first as StoreImpl
            e1.readState(locked, l0)
        } catch (e1: Throwable) {
            val intValue = l0.invoke(locked)
            ReadErrorState(intValue, e1)
        }
        return Pair(state, locked)
    }

    private suspend fun finishPress() {
        val pressState = first as r0.v0_2
        // No stored value means nothing is pending, so nothing is emitted and nothing is cleared.
        val value = pressState.value as s.m_2?
            ?: return

        val k = second as s.k_2?
        val j: s.j_2 = if (flag) {
            s.n_2(value)
        } else {
            s.l_2(value)
        }

        if (k != null) {
            k.a(j)
        }

        // Cleared so that a second call finds nothing and returns early.
        pressState.value = null
    }

    private suspend fun startSession() {
        val r = second as VoiceSession
        try {
            val apiKey = withContext(Dispatchers.IO) { r.loadApiKey() }

            // Without a key, the job and resume context are dropped and the session is reset
            // before the error is shown.
            if (apiKey == null) {
                r.startJob?.cancel(null)
                r.startJob = null
                r.resumeContext = null
                r.reset()
                r.showError("The assistant isn't set up yet. Add your Gemini API key in settings.")
                return
            }

            val settings = r.settingsRepository.settings.first()
            r.currentSettings = settings
            val promptBuilder = r.promptBuilder
            val prompt = withContext(Dispatchers.IO) { promptBuilder.buildInstructions(settings) }
            // The session may be stopped while settings and the prompt load, and in that case the
            // conversation is not started.
            if (r.isStopped) {
                return
            }
            // The saved resume context is passed only when this callback was built with resume set
            // to true.
            r.startConversation(apiKey, prompt, settings, r.audioConfig(), if (flag) r.resumeContext else null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("VoiceSession", "session start failed: " + e.javaClass.simpleName)
            r.startJob?.cancel(null)
            r.startJob = null
            r.resumeContext = null
            r.reset()
            r.showError("Couldn't start the conversation. Tap the mic to try again.")
        }
    }

    private suspend fun animateAndNotify() {
        val animatable = temp as Animatable<Float, *>
        // Visible animates to 1 and hidden animates to 0.
        val target = if (flag) 1.0f else 0.0f
        animatable.animateTo(target, first as AnimationSpec<Float>)
        val e1 = second as () -> Unit
        // Runs only after animateTo returns without throwing.
        e1.invoke()
    }

    override suspend fun invoke(o1: Any?): Any? =
        when (kind) {
            0 -> readWithVersion(o1 as Boolean)
            1 -> finishPress()
            2 -> startSession()
            else -> animateAndNotify()
        }
}
