/*
 * Runs one of many small bound actions, chosen by kind, against the receiver held by the j_2 base,
 * so one class can stand in for many zero-argument function references. Each case casts the
 * receiver to the type it expects, so a kind paired with the wrong receiver fails with a
 * ClassCastException. The cases check the current thread, tear down a session client, reset setup
 * and library view-model state, install or download an update, dispatch focus events after a focus
 * change, and open a content capture session. Most cases return Unit; the thread checks return
 * Boolean and the rest return what their call yields.
 */
package app.menu

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.s0_2
import app.callbacks.UpdateDownloader
import app.capture.ContentCaptureHelper
import app.compat.ViewCaptureCompat
import app.connection.SessionClient
import app.diagnostics.Errors
import app.focus.FocusEventNode
import app.focus.FocusInvalidator
import app.focus.FocusStatus
import app.focus.FocusTarget
import app.documents.ui.LibraryViewModel
import app.modifier.TreeNode
import app.node.NodeLookup
import app.node.SentinelNode
import app.platform.CaptureSessionWrapper
import app.selection.MenuItemCallback
import app.setup.KeyTest
import app.setup.SetupViewModel
import app.setup.voiceLoadJob
import app.threads.ThreadChecker
import app.ui.FocusableNode
import app.update2.Available
import app.update2.Failed
import app.update2.Ready
import app.voice.SessionState
import app.voice.VoiceUiState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Every argument except kind goes straight to j_2. Only kind picks the branch in invoke, and any
 * value not listed there falls through to the main-looper check.
 */
class DispatchingFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(
    arity,
    boundReceiver,
    owner, name,
    signature, flags,
), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Both thread checks compare a prefix of the current thread's name, case-sensitively
            // because ignoreCase is false.
            20 -> {
                with(receiver as ThreadChecker) {
                    Thread.currentThread().name
                }.startsWith("Firebase Blocking Thread #", false)
            }

            19 -> {
                with(receiver as ThreadChecker) {
                    Thread.currentThread().name
                }.startsWith("Firebase Background Thread #", false)
            }

            18 -> {
                val r = receiver as SessionClient
                r.coroutineScope.cancel(null)
                r.disconnect()
                r.connectionManager.transport.close()
                Unit
            }

            17 -> {
                var k: VoiceUiState
                val state = (receiver as SetupViewModel).controller.uiState
                // This compare-and-set loop rebuilds the copy from the fresh value whenever
                // another writer changes the state between the read and the write. Only the shown
                // picture is cleared and no concurrent update is lost.
                do k = state.value
                while (!state.compareAndSet(k, k.copy(shownImage = null)))
                Unit
            }

            16 -> {
                (receiver as SetupViewModel).onMuteToggled()
                Unit
            }

            15 -> {
                var k: VoiceUiState
                val state = (receiver as SetupViewModel).controller.uiState
                // Only an ERROR status moves to IDLE with its message cleared, through the same
                // retry-on-conflict loop.
                if (state.value.voiceState == SessionState.ERROR) {
                    do k = state.value
                    while (!state.compareAndSet(
                            k,
                            k.copy(voiceState = SessionState.IDLE, errorMessage = null),
                        )
                    )
                }
                Unit
            }

            14, 13 -> {
                (receiver as SetupViewModel).refresh()
                Unit
            }

            12 -> {
                val vm = receiver as SetupViewModel
                // The voice session stops before the key entry is removed. commit writes
                // synchronously, and then hasKey and the test state show that no key is stored.
                vm.controller.stop()
                val store = vm.apiKeyStore
                store.prefs.edit().remove("gemini_api_key").commit()
                store.hasKey.value = false
                vm.keyTestState.value = KeyTest()
                Unit
            }

            11 -> {
                val vm = receiver as SetupViewModel
                val keyState = vm.keyTestState
                // A test that is already running is not restarted. Otherwise the new KeyTest
                // is set before the coroutine is launched.
                if (!keyState.value.running) {
                    keyState.value = KeyTest(running = true)
                    s0_2.h(vm).launch(block = voiceLoadJob(vm, 1))
                }
                Unit
            }

            10, 9 -> with(receiver as LibraryViewModel) { selectedImage.value = null }
            8 -> {
                val q = (receiver as LibraryViewModel).newImageState
                val value = q.value
                // A pending image that is still saving keeps its state; null or any other value is
                // cleared.
                if (value == null || !value.saving) {
                    q.value = null
                }
                Unit
            }

            7, 6 -> {
                (receiver as LibraryViewModel).refresh()
                Unit
            }

            5 -> {
                val checker = (receiver as SetupViewModel).updates
                val publicState = checker.state
                val mutableState = checker.mutableState
                // A downloaded update is installed. Otherwise an available or failed update starts
                // a new download, and any other status returns Unit without acting.
                val downloaded = publicState.value is Ready
                if (downloaded) {
                    val context = checker.context
                    val value = mutableState.value
                    val update = value as? Ready
                    if (update != null) {
                        // Without permission to install packages, the user is sent to the
                        // unknown-sources settings page for this package, and nothing is installed
                        // on this call.
                        if (!context.packageManager.canRequestPackageInstalls()) {
                            context.startActivity(
                                Intent(
                                    "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                    Uri.parse("package:" + context.packageName),
                                ).addFlags(268435456),
                            )
                        } else {
                            // Content URI for the APK under the longest configured root that contains it
                            // (res/xml/update_paths), as FileProvider's getUriForFile builds it.
                            val authority = context.packageName + ".updates"
                            val uri = FileProvider.getUriForFile(context, authority, update.file)
                            context.startActivity(
                                Intent("android.intent.action.VIEW")
                                    .setDataAndType(uri, "application/vnd.android.package-archive")
                                    .addFlags(268435457),
                            )
                        }
                    }
                } else {
                    val value = mutableState.value
                    // Both statuses supply the same pair of release and manual flag. Any other
                    // status returns from invoke at once.
                    val pair = when (value) {
                        is Available -> Pair(value.release, value.required)
                        is Failed -> Pair(value.release, value.required)
                        else -> return Unit
                    }
                    val release = pair.first
                    val booleanValue = pair.second
                    val job = checker.downloadJob
                    // Any earlier job is cancelled before the new launch is stored, so downloadJob
                    // refers to the newest download.
                    job?.cancel(null)
                    checker.downloadJob =
                        checker.scope.launch { UpdateDownloader(checker, release, booleanValue).invoke(this) }
                }
                Unit
            }

            4 -> {
                val vm = receiver as SetupViewModel
                s0_2.h(vm).launch(block = voiceLoadJob(vm, 0))
                Unit
            }

            3 -> FocusTarget.resolveFor((receiver as FocusableNode).target)

            2 -> {
                // With no active target, every pending event node becomes inactive. With an
                // attached target, event nodes on the path from the target upward receive its
                // state and the rest become inactive. An unattached target skips both dispatches.
                val r = receiver as FocusInvalidator
                val ref = r.targetNodes
                val itr = r.eventNodes
                val ld = r.owner
                val g = ld.activeTarget()
                if (g == null) {
                    // Every event node still in the set becomes inactive.
                    var ar = itr.elements
                    var bv = itr.metadata
                    // The metadata holds one Long per eight slots. y is the index of the last word
                    // examined, and byte z of word y1 belongs to element y1*8+z.
                    val y = bv.size - 2
                    if (y >= 0) {
                        var y1 = 0
                        while (true) {
                            var v = bv[y1]
                            // Words that fail this mask test are skipped whole. Inside a word,
                            // each byte below 128 selects its element for the event.
                            if (v.inv().shl(7).and(v).and(-9187201950435737472L)
                                != -9187201950435737472L
                            ) {
                                var i2 = 8
                                val l = y1 - y
                                // On the last word (y1 == y), l is 0, its inverse is negative and
                                // ushr 31 gives 1, so only 7 bytes are read. Earlier words give a
                                // negative l, an inverse of 0 or more, and all 8 bytes.
                                val y3 = l.inv().ushr(31)
                                i2 -= y3
                                for (z in 0 until i2) {
                                    if (v.and(255L) < 128L) {
                                        (ar[y1.shl(3) + z] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    v = v.shr(8)
                                }
                                // Reading fewer than 8 bytes means the last word was just handled,
                                // so the scan ends.
                                if (i2 != 8) {
                                    break
                                }
                            }
                            if (y1 != y) {
                                y1++
                            } else {
                                break
                            }
                        }
                    }
                } else if (g.isAttached) {
                    // A target still in the changed-target set is invalidated before its state is
                    // read, so rr reflects that update.
                    if (ref.contains(g)) {
                        g.invalidateFocus()
                    }
                    val rr = g.focusState()
                    if (!g.node.isAttached) Errors.illegalState("visitAncestors called on an unattached node")
                    var node: TreeNode? = g.node
                    var layoutNode = NodeLookup.layoutNodeOf(g)
                    // i1 counts nodes with the 1024 kind bit passed so far from the target upward.
                    // An event node gets the target's own state while i1 is at most 1, and
                    // ActiveParent after that.
                    var i1 = 0
                    while (layoutNode != null) {
                        // Layout nodes whose aggregate child kinds share no bit with 5120 are
                        // passed over without walking their modifier nodes.
                        if (((layoutNode.nodes.g as TreeNode).aggregateChildKindSet.and(5120)) != 0) {
                            while (node != null) {
                                val ap = node
                                if (((ap.kindSet).and(5120)) != 0) {
                                    if (((ap.kindSet).and(1024)) != 0) {
                                        i1++
                                    }
                                    if (ap is FocusEventNode && itr.contains(ap)) {
                                        if (i1 <= 1) {
                                            ap.onFocusEvent(rr)
                                        } else {
                                            ap.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Removing a reached node keeps it out of the final
                                        // inactive sweep, so it gets exactly one event.
                                        itr.remove(ap)
                                    }
                                }
                                node = ap.parent
                            }
                        }
                        // The walk climbs to the parent layout node and restarts from its nodes.f
                        // entry. A null parent ends the walk.
                        val nd = layoutNode.parentNode()
                        layoutNode = nd
                        if (nd != null) {
                            val nch = nd.nodes
                            node = nch.f as SentinelNode?
                            continue
                        }
                        break
                    }
                    // Event nodes not reached from the focused target become inactive.
                    var ar = itr.elements
                    var bv = itr.metadata
                    val y = bv.size - 2
                    if (y >= 0) {
                        var y1 = 0
                        while (true) {
                            var v = bv[y1]
                            if (v.inv().shl(7).and(v).and(-9187201950435737472L)
                                != -9187201950435737472L
                            ) {
                                var i2 = 8
                                val l = y1 - y
                                val y2 = l.inv().ushr(31)
                                i2 -= y2
                                for (z in 0 until i2) {
                                    if (v.and(255L) < 128L) {
                                        (ar[y1.shl(3) + z] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    v = v.shr(8)
                                }
                                if (i2 != 8) {
                                    break
                                }
                            }
                            if (y1 != y) {
                                y1++
                            } else {
                                break
                            }
                        }
                    }
                }
                // This is checked after dispatch, so it sees the state the events left behind.
                if (ld.activeTarget() == null || ld.root.focusState() == FocusStatus.Inactive) {
                    ld.resetFocus()
                }
                // Both sets are emptied and scheduled is reset on every path, including the
                // no-target sweep.
                ref.clear()
                itr.clear()
                r.scheduled = false
                Unit
            }

            1 -> {
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // From API 30 the view is marked for capture. From API 29 a capture session is
                // looked up, and a view without one yields null.
                if (sdk >= 30) {
                    ViewCaptureCompat.markImportant(view)
                }
                if (sdk >= 29) {
                    val session = ContentCaptureHelper.sessionOf(view)
                    if (session != null) {
                        return CaptureSessionWrapper(session, view)
                    }
                }
                null
            }

            0 -> (receiver as MenuItemCallback).buildMenuData()

            else -> with(receiver as ThreadChecker) {
                // This default branch returns true when the caller is off the main thread, for any
                // kind not listed above, including negative values.
                !Looper.getMainLooper().isCurrentThread
            }
        }
    }
}
