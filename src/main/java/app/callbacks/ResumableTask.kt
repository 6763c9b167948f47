/*
 * Runs one of several suspendable jobs behind a single no-argument suspend function, choosing the
 * job by the integer arity and reading its two inputs from the untyped fields f0 and f1. Each
 * branch casts those fields back to the types it expects, so the constructor or caller must pair
 * the arity with matching field types. The jobs cover sending a chat request, scoping a view-model
 * block, showing a floating menu until dismissed, emitting a flow value, hosting a popup, swipe
 * and drag gestures, saving settings and deleting a library image.
 */
package app.callbacks

import android.os.Looper
import android.view.ActionMode
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.core2.TaskRunnable
import app.documents.ui.LibraryViewModel
import app.drag.DragInputs
import app.drag.runRestartableDrag
import app.flowinternal.NullMarker
import app.knowledge.LibraryImage
import app.memory.DeleteImageTask
import app.menu.ActionModeCallback
import app.menu.MenuResult
import app.menu.MenuAction
import app.menu.MenuCallback
import app.menu.ActionModeHost
import app.popup.MenuItems
import app.popup.PopupHost
import app.popup.PopupRequest
import app.runnables.ActionRunnable
import app.setup.SetupViewModel
import app.settings2.MicSensitivity
import app.settings2.VoiceCatalog
import app.settings2.VoiceSettingTask
import app.settings2.settingsDataStore
import app.swipe.SwipeInputs
import app.swipe.SwipeState
import app.swipe.runRestartable
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import voices.Voice

/**
 * The meaning of f0 and f1 depends on arity, and a mismatched pairing fails with a
 * ClassCastException when invoke runs.
 */
class ResumableTask(
    private val f0: Any?,
    private val f1: Any?,
    private val arity: Int
) : suspend () -> Any? {

    /**
     * The block goes into f0 and the view model into f1, which is the order branch 2 reads them
     * in.
     */
    constructor(owner: ChatViewModel, block: suspend (Any?) -> Any?) : this(block, owner, 2)

    constructor(swipeState: SwipeState, block: suspend (Any?, Any?) -> Any?) : this(swipeState, block, 7)

    /**
     * The block goes into f0 and the callback into f1, so branch 1 calls the block with the
     * callback's value.
     */
    constructor(block: suspend (Any?) -> Any?, pkg: Callback2) : this(block, pkg, 1)

    /**
     * Every branch except 1 and 2 returns Unit, and any arity outside 0 to 9 falls through to the
     * image deletion branch.
     */
    override suspend fun invoke(): Any? {
        return when (arity) {
            0 -> {
                val holder = f0 as SendRequest
                val owner = f1 as ChatViewModel
                val block = ViewModelTask(0, owner, null)
                val attSnapshot = holder.attachments
                // Without attachments the block is resolved directly; otherwise it runs through
                // the task runner together with the request.
                val result = if (attSnapshot.isNullOrEmpty()) {
                    owner.resolveFor(false, block)
                } else {
                    val artifactStore = owner.taskRunner()
                    artifactStore.run(AttachmentTask(owner, block, holder, null))
                }
                owner.results.add(result)
            }

            1 -> {
                val block = f0 as suspend (Any?) -> Any?
                val pkg = f1 as Callback2
                block(pkg.value)
            }

            2 -> {
                val vm = f1 as ChatViewModel
                // An enclosing guard is checked against this view model first, and the new guard
                // chains to it so nested scopes stay linked.
                val existingGuard = coroutineContext[ScopeGuardKey]
                existingGuard?.verify(vm)
                val guard = ScopeGuard(existingGuard, vm)
                withContext(guard, CompositeTask(vm, f0 as suspend (Any?) -> Any?, null, null))
            }

            3 -> {
                // Shows the menu on the view's thread and waits until it is dismissed.
                val menuHost = f0 as ActionModeHost
                val session = menuHost.session
                val view = menuHost.view
                val result = MenuResult()
                val items = f1 as MenuItems
                var callback = MenuCallback(result, MenuAction(menuHost, items, 0), MenuAction(menuHost, items, 1), view)
                menuHost.callbackOverride?.let { override ->
                    override(callback)?.let { callback = it }
                }
                // Off the view's thread, a show runnable is created for this call, stored in
                // menuHost.state and posted; on the view's thread the action mode starts
                // immediately.
                if (Looper.myLooper() != view.handler?.looper) {
                    val showRunnable = ActionRunnable(3, menuHost, callback, result).also { menuHost.state = it }
                    view.post(showRunnable)
                } else {
                    val mode = view.startActionMode(ActionModeCallback(callback), ActionMode.TYPE_FLOATING)
                        ?: run {
                            session.close()
                            return Unit
                        }
                    menuHost.actionMode = mode
                }
                // The finally block runs on dismissal and on cancellation, closing the session,
                // ending the mode on the view's thread and removing any show runnable that is
                // still pending.
                try {
                    result.deferred.await()
                } finally {
                    session.close()
                    if (Looper.myLooper() != view.handler?.looper) {
                        val runnable = menuHost.host ?: TaskRunnable(menuHost, 8).also { menuHost.host = it }
                        view.post(runnable)
                    } else {
                        menuHost.actionMode?.finish()
                    }
                    menuHost.state?.let { view.removeCallbacks(it) }
                    menuHost.actionMode = null
                }
                Unit
            }

            4 -> {
                val emit = f0 as FlowCollector<Any?>
                val cell = f1 as Ref.ObjectRef<Any?>
                val raw = cell.element
                // The null placeholder stands for a real null value.
                val converted = if (raw === NullMarker.value) {
                    null
                } else {
                    raw
                }
                emit.emit(converted)
                // Clearing the cell after emitting keeps the same value from being emitted twice.
                cell.element = null
                Unit
            }

            5 -> {
                val request = f1 as PopupRequest
                val activeRequest = (f0 as PopupHost).activeRequest
                // The request stays visible as the active one only while its result is awaited,
                // and it is cleared even if the wait is cancelled.
                try {
                    activeRequest.value = request
                    request.result.await()
                } finally {
                    activeRequest.value = null
                }
                Unit
            }

            6 -> {
                val swipeState = f0 as SwipeState
                runRestartable(
                    SwipeInputs(swipeState, 3),
                    CompositeTask(f1 as suspend (Any?, Any?) -> Any?, swipeState, null, 21, false),
                )
                Unit
            }

            7 -> {
                val avatar = f0 as SwipeState
                runRestartableDrag(
                    DragInputs(avatar, 2),
                    CompositeTask(null, avatar, f1 as suspend (Any?, Any?) -> Any?),
                )
                // After the drag ends, the offset is compared with its closest anchor; for
                // example, an offset of 10.3 with an anchor at 10.0 differs by 0.3, so it settles
                // if check accepts it.
                val selection = avatar.voiceSource()
                val previous = avatar.currentValue
                val candidate = selection.closestAnchor(previous.floatValue)
                if (candidate != null) {
                    val candPixels = avatar.voiceSource().valueOf(candidate)
                    // Settles on the nearest anchor once the offset is within half a pixel of it.
                    if (abs(previous.floatValue - candPixels) < 0.5f &&
                        avatar.check(candidate)
                    ) {
                        avatar.selectedValue.value = candidate
                        avatar.publish(candidate)
                    }
                }
                Unit
            }

            8 -> {
                val vm = f0 as SetupViewModel
                val mic = f1 as MicSensitivity
                val store = vm.settingsStore
                store.context.settingsDataStore.edit(DocumentIngestLambda(mic, null, 8) as suspend (MutablePreferences) -> Unit)
                Unit
            }

            9 -> {
                val id = f0 as String
                val vm = f1 as SetupViewModel
                // A catalog voice is saved with task mode 1, and any other id is saved with mode 0
                // only when it is non-blank and listed in the current voice options, so unmatched
                // ids are never written.
                if (VoiceCatalog.isKnownVoice(id)) {
                    val store = vm.settingsStore
                    if (VoiceCatalog.isKnownVoice(id)) {
                        store.context.settingsDataStore.edit(VoiceSettingTask(id, null, 1))
                    }
                } else {
                    val options = vm.voicesState.value as Iterable<*>
                    val matches = options.any { (it as Voice).id == id }
                    if (matches) {
                        val store = vm.settingsStore
                        if (!id.isBlank()) {
                            store.context.settingsDataStore.edit(VoiceSettingTask(id, null, 0))
                        }
                    }
                }
                Unit
            }

            else -> {
                val vm = f0 as LibraryViewModel
                val target = f1 as LibraryImage
                val store = vm.imageLibrary
                // The deletion runs on the library's dispatcher, keyed by the image's id,
                // and the message is posted only after it returns.
                withContext(
                    store.dispatcher,
                    DeleteImageTask(store, target.id, null),
                )
                vm.postMessage("Deleted ${target.title}.")
                Unit
            }
        }
    }
}
