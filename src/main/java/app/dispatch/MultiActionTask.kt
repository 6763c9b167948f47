/*
 * Runs one of fifteen unrelated actions picked by kind, reading target, arg1 and arg2 as the types
 * that branch expects, so a caller must pair each kind with matching arguments or the casts throw
 * ClassCastException. Every kind above 13 falls into the final relocation branch. Most branches
 * return Unit, but kind 2 returns true, kind 11 a TraceResult, kind 12 a LayoutResult and the last
 * branch translated bounds or null. The task keeps no state of its own: all changes go to the
 * objects passed in, and kinds 0 and 1 write them through compare-and-set retry loops so
 * concurrent writers are not lost.
 */
package app.dispatch

import android.net.ConnectivityManager
import android.os.SystemClock

import androidx.lifecycle.j0_2
import androidx.lifecycle.s0_2

import app.audio.DeferredAction
import app.callbacks.ResumableTask
import app.callbacks.MultiHolder
import app.changes.App
import app.changes.TraceSource
import app.collection.ObjectVector
import app.collections.IterableUtils
import app.collections.ListUtils
import app.concurrent.TaskLauncher
import app.concurrent.TaskScope
import app.deferred.DeferredValue
import app.documents.ui.DeleteDatasetAction
import app.documents.ui.DocumentItem
import app.documents.ui.LibraryViewModel
import app.flow.Callback2
import app.flow.Function1
import app.flow.Function2
import app.foundation.ScrollDefaults
import app.foundation.ScrollIntoViewNode
import app.foundation.ScrollRequest
import app.foundation.ScrollSpec
import app.foundation.ViewRequest
import app.gemini.LiveSession
import app.geometry.Bounds
import app.info.LayoutInfo
import app.internal.Preconditions
import app.knowledge.Dataset
import app.knowledge.LibraryImage
import app.layout.LayoutConfig
import app.layout.LayoutResult
import app.layout.LayoutScope
import app.layout.LayoutValue
import app.material.SheetState
import app.material.SheetStateAction
import app.material.SheetValue
import app.material.VisibilityState
import app.motion.Anchor
import app.motion.ModalSheetState
import app.motion.SlotCursor
import app.node.NodeCoordinates
import app.pipeline.CloseableKt
import app.ranges.Span
import app.relocation.RelocationNode
import app.runtime.Composer
import app.runtime.CompositionToken
import app.runtime.ComputedState
import app.runtime.MutableState
import app.runtime.State
import app.snapshots.StateList
import aa.k_2 as NetworkStateCallback
import app.support.SpanSelection
import app.trace.TraceFrame
import app.trace.TraceResult
import app.units.IntSizes
import app.util.KotlinHelpers
import app.voice.SessionState
import app.voice.VoiceSession
import androidx.work.Logger
import app.work.constraints.NetworkConstraints

import java.util.ArrayList
import java.util.NoSuchElementException

import kotlin.jvm.internal.Ref

/** Runs one of several small actions, chosen by [kind], on the captured arguments. */
class MultiActionTask(val kind: Int, val target: Any?, val arg1: Any?, val arg2: Any?) : Callback2, ud.a_2 {
    /**
     * Fixes kind at 5 so the composer, change list and sheet state land in the slots that branch 5
     * reads.
     */
    constructor(composer: Composer, changes: App, state: ModalSheetState, token: CompositionToken) : this(5, composer, changes, state)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val action = target as PendingAction
                val holder = arg1 as MultiHolder
                val expectedRef = arg2 as Ref.IntRef
                // The action runs before the counter is touched, so the decrement happens only
                // after perform returns normally.
                action.perform()
                val counter = holder.tertiary as PackedCounter
                val expected = expectedRef.element
                // Retries only when another thread changed the counter between get and
                // compareAndSet; a mismatched state writes the same value back and exits. Example:
                // expected 2 and current (2 shl 27) + 5 gives (2 shl 27) + 4, but with state bits
                // 3 the value stays as it was.
                do {
                    val current = counter.get()
                    // Decrement only while the 4-bit state stored at bit 27 matches the expected one.
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }
            1 -> {
                val session = target as VoiceSession
                val liveSession = arg1 as LiveSession
                val generationRef = arg2 as Ref.IntRef
                // Acts only while this live session is still the active one and the generation
                // matches, so a late callback from an older session or generation leaves
                // everything untouched.
                if (session.sessionJob === liveSession && session.generation == generationRef.element) {
                    session.micCapture?.muted?.set(false)
                    session.lastStateChangeAt = SystemClock.elapsedRealtime()
                    session.isSpeaking = false
                    val current = session.uiState.value.voiceState
                    // Only SPEAKING and PROCESSING move back to LISTENING; any other state is left
                    // as it is.
                    if (current == SessionState.SPEAKING || current == SessionState.PROCESSING) {
                        val flow = session.uiState
                        // Copies and swaps until compareAndSet wins, so a concurrent change to
                        // another field of the UI state is kept instead of being overwritten.
                        while (true) {
                            val old = flow.value
                            val updated = old.copy(voiceState = SessionState.LISTENING)
                            if (flow.compareAndSet(old, updated)) break
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val sheetState = target as SheetState
                val scope = arg1 as TaskScope
                val targetState = arg2 as SheetState
                // The expand action is launched only when confirmValueChange accepts Expanded, yet
                // the branch returns true whether or not it was accepted.
                if (sheetState.draggableState.confirmValueChange.invoke(SheetValue.Expanded) as Boolean) {
                    TaskLauncher.launch(scope, null, null, SheetStateAction(targetState, null, 6), 3)
                }
                return true
            }
            3 -> {
                val visibilityState = target as VisibilityState
                val scope = arg1 as TaskScope
                val shown = arg2 as MutableState
                // When visible, launches the hide work on scope and clears shown at once, without
                // waiting for that work; when not visible, nothing changes.
                if (visibilityState.isVisible()) {
                    TaskLauncher.launch(scope, null, null, DeferredAction(visibilityState, null, 4), 3)
                    shown.setValue(false)
                }
                return Unit
            }
            4 -> {
                val node = target as ScrollIntoViewNode
                val request = arg1 as ScrollRequest
                val spec = arg2 as ScrollSpec

                val queue = node.requestQueue
                // Pops requests from the end of the vector while their bounds are null or already
                // fully visible, resuming each continuation with Unit, and stops at the first one
                // that still needs scrolling so it stays queued. Example: with [A, B, C], C
                // visible and B not, only C is resumed and removed.
                while (true) {
                    val vector = queue.requests as ObjectVector
                    var size = vector.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.content[size] as ViewRequest).currentBounds.invoke() as Bounds?
                    if (bounds != null && !ScrollIntoViewNode.isFullyVisible(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val pending = queue.requests
                    (pending.removeAt(pending.size - 1) as ViewRequest).continuation.resumeWith(Unit)
                }

                // Focus tracking ends once the focused child's bounds are fully visible.
                if (node.trackingFocusedChild) {
                    val focusedBounds = node.focusedChildBounds.invoke() as Bounds?
                    if (focusedBounds != null && ScrollIntoViewNode.isFullyVisible(node, focusedBounds, 0L, 0L, 3)) {
                        node.trackingFocusedChild = false
                    }
                }

                val delta = ScrollIntoViewNode.computeScrollDelta(node, spec, 0L)
                // The delta goes back to the caller through request rather than as the return
                // value.
                request.scrollDelta = delta
                return Unit
            }
            5 -> {
                val composer = target as Composer
                val changes = arg1 as App
                val state = arg2 as ModalSheetState
                // Installs changes as the writer's change list, clears the composer's node counts
                // and overrides and sets state as pending; the nested finally blocks restore each
                // saved value innermost first, so the writer and composer end as they began even
                // though the body throws.
                val writer = composer.changeListWriter
                val previous = writer.changeList
                try {
                    writer.changeList = changes
                    val savedState = composer.pendingState
                    val savedCounts = composer.nodeCounts
                    val savedOverrides = composer.nodeCountOverrides
                    composer.nodeCounts = null
                    composer.nodeCountOverrides = null
                    try {
                        composer.pendingState = state
                        val savedFlag = writer.startedGroup
                        try {
                            writer.startedGroup = false
                            // This path always ends in a NullPointerException.
                            throw NullPointerException()
                        } finally {
                            writer.startedGroup = savedFlag
                        }
                    } finally {
                        composer.pendingState = savedState
                        composer.nodeCounts = savedCounts
                        composer.nodeCountOverrides = savedOverrides
                    }
                } finally {
                    writer.changeList = previous
                }
            }
            6 -> {
                val viewModel = target as LibraryViewModel
                val items = arg1 as StateList
                val title = (arg2 as MutableState).value as String

                // Collects the item ids in list order, presizing the list with the collection size
                // or 10.
                val ids = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault(items, 10))
                val iterator = items.listIterator()
                while (true) {
                    val cursor = iterator
                    if (!cursor.hasNext()) {
                        break
                    }
                    ids.add((cursor.next() as DocumentItem).id)
                }

                val obj = ids

                val documentState = viewModel.documentState
                val current = documentState.value

                if (current != null && !current.saving) {
                    // The updated state is published before the launch, and the launched job
                    // receives the earlier state, the title and the id list.
                    val updated = current.copy(saving = true)
                    documentState.value = updated
                    TaskLauncher.launch(s0_2.h(viewModel), null, null, j0_2(viewModel, current, title, obj, null, 16), 3)
                }
                return Unit
            }
            7 -> {
                val viewModel = target as LibraryViewModel
                val dataset = arg1 as Dataset
                (arg2 as MutableState).setValue(false)

                // The dialog flag is cleared first, then the delete runs under its error message,
                // then refresh is called.
                viewModel.launchAction("The document could not be deleted.") { DeleteDatasetAction(viewModel, dataset, 0).invoke() }
                viewModel.refresh()
                return Unit
            }
            8 -> {
                val callback = target as Function2
                val first: State = arg1 as MutableState
                val second: State = arg2 as MutableState
                // Both strings are read when the task runs, not when it was built.
                callback.invoke(first.getValue() as String, second.getValue() as String)
                return Unit
            }
            9 -> {
                val viewModel = target as LibraryViewModel
                val image = arg1 as LibraryImage
                (arg2 as MutableState).setValue(false)

                viewModel.launchAction("The picture could not be deleted.") { ResumableTask(viewModel, image, 10).invoke() }
                // Clears the picture selection right after the delete is handed to
                // launchAction.
                viewModel.selectedImage.value = null
                return Unit
            }
            10 -> {
                val callback = target as Function1
                val text = arg1 as String
                (arg2 as MutableState).setValue(false)
                // Clears the flag before the callback, so the callback sees it already false.
                callback.invoke(text)
                return Unit
            }
            11 -> {
                val anchor = target as Anchor?
                val cursor = arg1 as SlotCursor
                val source = arg2 as TraceSource

                // With an anchor, moves the cursor by the signed distance to the anchor's index,
                // so it can step back as well as forward; a null anchor keeps the current group.
                // Example: index 12 with current group 8 advances by 4.
                if (anchor != null) {
                    val index = cursor.indexOf(anchor)
                    val distance = index - cursor.currentGroup
                    cursor.advanceBy(distance)
                }
                val group = cursor.currentGroup
                val frames = CloseableKt.collectFrames(cursor, null, group, null)

                val lastFrame = ListUtils.lastOrNull(frames) as TraceFrame?
                val offset = lastFrame?.offset

                // The offset is that of the last cursor frame, or null when there are no frames.
                var resultList = source.frames(offset)
                // Replaces the first source frame with a copy carrying offset and keeps the rest
                // behind it. Example: cursor frames [f1, f2 at offset 7] and source [s1, s2] merge
                // to [f1, f2, s1 at 7, s2].
                if (offset != null && resultList.isNotEmpty()) {
                    val last = ListUtils.first(resultList) as TraceFrame
                    val staticAhead = ListUtils.drop(1, resultList)
                    val newLast = TraceFrame(last.key, last.source, offset)
                    resultList = ListUtils.plus(KotlinHelpers.listOf(newLast), staticAhead)
                }

                val merged = ListUtils.plus(frames, resultList)
                return TraceResult(merged, source.details())
            }
            12 -> {
                val state = target as ComputedState
                val scope = arg1 as LayoutScope
                val config = arg2 as LayoutConfig

                val value = state.value as LayoutValue
                // The selection pairs the resolved span from the scope's range with the current
                // layout value.
                val selection = SpanSelection((scope.params.range as DeferredValue).value as Span, value)

                return LayoutResult(scope, value, config, selection)
            }
            13 -> {
                val registered = target as Ref.BooleanRef
                val connectivityManager = arg1 as ConnectivityManager
                val callback = arg2 as NetworkStateCallback
                // Unregisters, logging first, only when the registered flag is set, so a callback
                // that was never registered is not passed to unregisterNetworkCallback.
                if (registered.element) {
                    Logger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController unregister callback")
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            else -> {
                val node = target as RelocationNode
                val coordinates = arg1 as NodeCoordinates
                val info = arg2 as LayoutInfo
                val bounds = RelocationNode.localBounds(node, coordinates, info)
                // Returns null when the node has no local bounds; otherwise it throws while the
                // scroll node's viewport is still unplaced, and only then shifts the bounds by the
                // relocation offset.
                return if (bounds != null) {
                    val scrollNode = node.scrollNode
                    if (IntSizes.isEqual(scrollNode.viewportSize, ScrollDefaults.UNPLACED)) {
                        Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The xor flips the sign of both packed coordinates.
                    bounds.translate(scrollNode.relocationOffset(bounds, scrollNode.containerSize(), 0L) xor -0x7fffffff80000000L)
                } else null
            }
        }
    }
}
