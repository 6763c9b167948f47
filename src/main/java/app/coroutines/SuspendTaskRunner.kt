/*
 * Runs fourteen coroutine bodies from one SuspendLambda state machine. caseId picks the body,
 * label records where it resumes, and receiver, argument1 and argument2 hold its inputs plus any
 * value that must survive a suspension. A call to invoke goes through create, which builds a fresh
 * runner with the same case and arguments, then starts it with invokeSuspend and a successful Unit
 * result. Each body sets label before a call that can suspend and returns COROUTINE_SUSPENDED if
 * that call does. When resumed, the matching label branch reads the delivered result or rethrows
 * its failure. The bodies cover API key checking and saving, document import, future completion,
 * network constraint tracking, work start and bring-into-view queueing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines

import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import ee.join
import app.documents.ui.LibraryViewModel
import telemetry.TelemetryEvent as UsageEvent
import app.gemini.KeyAccepted
import app.gemini.KeyCheckResult
import app.gemini.KeyRejected
import app.knowledge.Added
import app.knowledge.Duplicate
import app.knowledge.IngestResult
import app.settings2.ApiKeyExtractor
import app.settings2.SecureApiKeyStore
import app.setup.KeyTest
import app.setup.SetupViewModel
import ingest.IngestException
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of several coroutine bodies, chosen by [caseId]; [label] records where a suspended body resumes.
 */
class SuspendTaskRunner(
    var receiver: Any?,
    var argument1: Any?,
    val argument2: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Zero means the body has not started. Each body sets a nonzero step before a call that can
     * suspend, so the next invokeSuspend skips the work already done. Any label a body does not
     * expect throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * Sets up case 10 with source in argument2. create later fills receiver with the value given
     * to invoke.
     */
    constructor(source: cc.e_2, completion: Continuation<Any?>?) : this(null, null, source, completion, 10)

    /**
     * Sets up case 3 with the job in argument1 and the block in argument2. Case 3 joins the job
     * before running the block.
     */
    constructor(job: ee.i1_2, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) :
        this(null, job, block, completion, 3)

    /**
     * General form that leaves receiver null. It suits cases where create either sets receiver
     * afterwards or never uses it.
     */
    constructor(argument1: Any?, argument2: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, argument1, argument2, completion, caseId)

    /**
     * Sets up case 1. The block goes into argument1 and logic into argument2, which is the reverse
     * of the parameter order. create relies on this layout when it copies them.
     */
    constructor(logic: q.z2_2, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) :
        this(null, block, logic, completion, 1)

    /**
     * Sets up case 8 with the block as receiver. For this reason create copies receiver instead of
     * replacing it with the invoke value.
     */
    constructor(
        block: Function1<Any?, Any?>,
        viewModel: LibraryViewModel,
        message: String,
        completion: Continuation<Any?>?
    ) : this(block, viewModel, message, completion, 8)

    /**
     * Sets up case 6 with the block in argument1 and the completer in argument2.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completer: i3.i_2, completion: Continuation<Any?>?) :
        this(null, block, completer, completion, 6)

    /**
     * Builds the runner that actually runs the body, so the original only serves as a template.
     * Cases 0, 1, 3, 4, 6, 10 and 11 store the value passed in as the new receiver. Cases 2, 5, 8,
     * 9, 12 and the default copy the template's receiver and ignore value. Case 7 starts with
     * receiver null.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The cast is needed because create receives a Continuation<*>, while the constructors
        // take Continuation<Any?>.
        val next = completion as Continuation<Any?>
        return when (caseId) {
            0 -> SuspendTaskRunner(this.argument1, this.argument2, next, 0).also { it.receiver = value }
            // The case 1 constructor takes (logic, block), so argument2 is passed first and
            // argument1 second. Each value then lands back in the same field it came from.
            1 -> SuspendTaskRunner(this.argument2 as q.z2_2, this.argument1 as Function2<Any?, Any?, Any?>, next)
                .also { it.receiver = value }
            2 -> SuspendTaskRunner(this.receiver, this.argument1, this.argument2, next, 2)
            3 -> SuspendTaskRunner(this.argument1 as ee.i1_2, this.argument2 as Function2<Any?, Any?, Any?>, next)
                .also { it.receiver = value }
            4 -> SuspendTaskRunner(this.argument1, this.argument2, next, 4).also { it.receiver = value }
            5 -> SuspendTaskRunner(this.receiver, this.argument1, this.argument2, next, 5)
            6 -> SuspendTaskRunner(this.argument1 as Function2<Any?, Any?, Any?>, this.argument2 as i3.i_2, next)
                .also { it.receiver = value }
            // receiver stays null here because case 7 uses that field to keep its iterator across
            // a suspension.
            7 -> SuspendTaskRunner(this.argument1, this.argument2, next, 7)
            8 -> SuspendTaskRunner(
                this.receiver as Function1<Any?, Any?>,
                this.argument1 as LibraryViewModel,
                this.argument2 as String,
                next
            )
            9 -> SuspendTaskRunner(this.receiver, this.argument1, this.argument2, next, 9)
            10 -> SuspendTaskRunner(this.argument2 as cc.e_2, next).also { it.receiver = value }
            11 -> SuspendTaskRunner(this.argument1, this.argument2, next, 11).also { it.receiver = value }
            12 -> SuspendTaskRunner(this.receiver, this.argument1, this.argument2, next, 12)
            else -> SuspendTaskRunner(this.receiver, this.argument1, this.argument2, next, 13)
        }
    }

    /**
     * p2 is the caller's continuation. Each call gets a new runner, so the template's label and
     * fields never change. The return value is the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendTaskRunner).invokeSuspend(
            Result.success(kotlin.Unit))
    }

    /**
     * result carries the value or failure from the call that last suspended. getOrThrow rethrows a
     * failure at the body's resume point, so the body sees it as if the call had thrown.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // receiver is the value given to invoke, placed there by create.
                        val scope = receiver as q.y2_2
                        val target = argument1 as q.z0_2
                        val logic = argument2 as q.z2_2
                        val callback = o0.w1_2(9, scope, logic)
                        // label is set before target runs. If target suspends and later resumes
                        // this runner, the label 1 branch only checks for failure.
                        label = 1
                        if (target.invoke(callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The resumed value is discarded. Only a failure changes the outcome, and it
                    // propagates from here.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return kotlin.Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as q.h2_2
                        val logic = argument2 as q.z2_2
                        // Stores the scope into logic before the block runs, so logic already
                        // holds it while the block works on logic.l.
                        logic.k = scope
                        val block = argument1 as Function2<Any?, Any?, Any?>
                        val nestedScope = logic.l
                        label = 1
                        // The block receives logic.l, not the scope that came from invoke.
                        if (block.invoke(nestedScope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return kotlin.Unit
            }
            2 -> {
                var outcome: Any? = kotlin.Unit
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = receiver as b0.f2_2
                        val scope = argument1 as q.g2_2
                        // Of argument2, only its c field is passed to the nested coroutine.
                        val offset = (argument2 as b2.w_2).c
                        label = 1
                        // The nested b0.f2_2 gets this runner as its completion and is started
                        // directly. If it suspends, it later resumes this runner at label 1, which
                        // returns Unit. If it finishes at once, outcome stays Unit.
                        val next = b0.f2_2(source.d, source.e, source.f, this)
                        next.b = scope
                        next.c = offset
                        if (next.invokeSuspend(Result.success(kotlin.Unit)) === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return outcome
            }
            3 -> {
                // Waits for the job to finish, then runs the block in the same scope.
                val scope: ee.c0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = receiver as ee.c0_2
                        val job = argument1 as ee.i1_2
                        // Keeps the scope in receiver across the join, so the label 1 branch can
                        // read it back after resuming.
                        receiver = scope
                        label = 1
                        if (job.join(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        scope = receiver as ee.c0_2
                        result.getOrThrow()
                    }
                    // The block has already run and suspended. A failure is rethrown here, and any
                    // value is replaced by Unit.
                    2 -> {
                        result.getOrThrow()
                        return kotlin.Unit
                    }
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                val block = argument2 as Function2<Any?, Any?, Any?>
                // receiver is no longer needed to resume, because the label 2 branch does not read
                // it. Clearing it drops the reference before the final call.
                receiver = null
                label = 2
                if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return kotlin.Unit
            }
            4 -> {
                // On the first pass, the return value of node.d is not inspected and
                // COROUTINE_SUSPENDED is returned. This body reports Unit only when it is resumed
                // with label 1.
                var outcome: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as ee.c0_2
                        val node = argument1 as r0.s1_2
                        val info = argument2 as i2.q0_2
                        label = 1
                        node.d(scope, info, this)
                    }
                    1 -> {
                        result.getOrThrow()
                        outcome = kotlin.Unit
                    }
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return outcome
            }
            5 -> {
                val key = argument1 as String
                // The view model comes from receiver and the raw key text from argument1, both
                // copied by create.
                val viewModel = receiver as SetupViewModel
                val checked: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val checker = viewModel.embedder
                        label = 1
                        // The check can suspend. The label 1 branch then takes its value from
                        // result, so both paths reach the code below with checked set.
                        checked = (checker::testKey as Function2<Any?, Any?, Any?>).invoke(key, this)
                        if (checked === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> checked = result.getOrThrow()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                // There are three outcomes. KeyRejected gives a fixed invalid message. Any other
                // result that is not KeyAccepted shows its own message plus the not-saved
                // sentence. Only KeyAccepted tries to save the key.
                val outcome = checked as KeyCheckResult
                val testState = viewModel.keyTestState
                val state: KeyTest
                if (outcome == KeyRejected) {
                    state = KeyTest(message = "Invalid key. Google did not accept it, so it was not saved.")
                } else if (outcome != KeyAccepted) {
                    state = KeyTest(message = outcome.message() + " The key was not saved.")
                } else {
                    val store = viewModel.apiKeyStore
                    var saved = false
                    // If extract returns null, nothing is encrypted. saved stays false, and the
                    // user sees that the key works but could not be stored.
                    val cleanedKey = ApiKeyExtractor.extract(key)
                    if (cleanedKey != null) {
                        try {
                            // Stored as Base64 IV and Base64 ciphertext joined by ':'.
                            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                            // No IV is passed to init, so the cipher creates its own, which is
                            // read back through cipher.iv below. A call made through this path
                            // therefore gets a fresh IV.
                            cipher.init(1, SecureApiKeyStore.secretKey())
                            val bytes = cleanedKey.toByteArray(Charsets.UTF_8)
                            val encrypted = cipher.doFinal(bytes)
                            // A colon never appears in standard Base64 output, so the first colon
                            // in the stored string always separates the IV from the ciphertext.
                            val stored = Base64.encodeToString(cipher.iv, 2) + ":" +
                                Base64.encodeToString(encrypted, 2)
                            // commit writes synchronously and returns whether the write succeeded.
                            // That boolean alone decides whether the key counts as saved.
                            val committed = store.prefs.edit().putString("gemini_api_key", stored).commit()
                            // hasKey receives the commit result whether it is true or false.
                            store.hasKey.value = committed
                            saved = committed
                        } catch (e: Exception) {
                            // Only the exception's class name is logged, so neither the key text
                            // nor the exception message reaches the log.
                            Log.e("ApiKeyStore", "Could not save the API key (" + e.javaClass.simpleName + ")")
                        }
                    }
                    if (saved) {
                        (argument2 as Function0<Any?>).invoke()
                        // The argument2 callback above runs only after a successful commit, and
                        // always before this state is built.
                        state = KeyTest(message = "The key works and is saved on this phone.")
                    } else {
                        state = KeyTest(
                            message = "The key works, but this phone could not store it securely. Try again or restart the app."
                        )
                    }
                }
                // Every branch above assigns state exactly once, so each finished check hands
                // exactly one KeyTest to testState.
                testState.value = state
                return kotlin.Unit
            }
            6 -> {
                // Completes the future with the block's result, its failure or its cancellation.
                val completer = argument2 as i3.i_2
                // scope is set only on the first pass. On a resume at label 1 it stays null, which
                // sends the try block down the result path instead of running the block again.
                var scope: ee.c0_2? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = receiver as ee.c0_2
                    }
                    1 -> {
                    }
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                try {
                    val value: Any?
                    if (scope != null) {
                        val block = argument1 as Function2<Any?, Any?, Any?>
                        // label is set before the block runs, so a resume goes straight to reading
                        // the block's result.
                        label = 1
                        value = block.invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        // A failure of the suspended block is rethrown here. It then reaches the
                        // same catch clauses as a failure thrown directly by the block.
                        value = result.getOrThrow()
                    }
                    // completer.a receives the value only when the block finished without
                    // throwing.
                    completer.a(value)
                } catch (e: CancellationException) {
                    completer.d = true
                    val future = completer.b
                    // The three completer fields are cleared only when a future is present and
                    // cancel(true) on it returns true.
                    if (future != null && future.b.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (e: Throwable) {
                    // Any other failure, including one from the resumed block, goes to
                    // completer.b.
                    completer.b(e)
                }
                return kotlin.Unit
            }
            7 -> {
                val viewModel = argument2 as LibraryViewModel
                val uris: Iterator<*>
                // resuming is true only on re-entry at label 1. It makes the first loop pass take
                // the delivered import result instead of fetching a new URI.
                var resuming = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // On the first pass, the iterator comes from the list in argument1.
                        uris = (argument1 as List<*>).iterator()
                    }
                    1 -> {
                        // The iterator that was saved in receiver before suspending is restored,
                        // so the loop continues with the next URI.
                        uris = receiver as Iterator<*>
                        resuming = true
                    }
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                // Imports the files one by one and reports each outcome.
                while (true) {
                    // uri stays null on the resumed pass. That null is what selects the result
                    // path below.
                    var uri: Uri? = null
                    if (!resuming) {
                        if (!uris.hasNext()) {
                            return kotlin.Unit
                        }
                        uri = uris.next() as Uri
                    }
                    // Reset so that every later pass advances the iterator.
                    resuming = false
                    try {
                        val outcome: Any?
                        if (uri == null) {
                            // This is the result of the importDocument call that suspended. A
                            // failure is rethrown here and caught below, the same as a direct
                            // failure.
                            outcome = result.getOrThrow()
                        } else {
                            val importer = viewModel.library
                            // The iterator is stored before suspending because local variables do
                            // not survive a resume.
                            receiver = uris
                            label = 1
                            outcome = (importer::importUri as Function2<Any?, Any?, Any?>).invoke(uri, this)
                            if (outcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // Outcomes other than these two show no message. A value that cannot be
                        // cast reaches the general Exception handler.
                        when (val imported = outcome as IngestResult) {
                            is Added -> {
                                // The usage event is recorded only for newly added documents, not
                                // for duplicates.
                                viewModel.telemetry.record(UsageEvent.DATASET_ADDED)
                                viewModel.postMessage("Added " + imported.title + ". It will be ready shortly.")
                            }
                            is Duplicate -> viewModel.postMessage("Already added as " + imported.existingTitle + ".")
                        }
                    } catch (e: IngestException) {
                        // Both handlers stay inside the loop, so one failed file does not stop the
                        // rest. For example, with three URIs where the second throws, the user
                        // sees an Added message, then the error, then the third file's outcome.
                        // IngestException must come before Exception to keep its own userMessage.
                        viewModel.postMessage(e.userMessage)
                    } catch (e: Exception) {
                        viewModel.postMessage("A file could not be added.")
                    }
                }
            }
            8 -> {
                // The first label check validates the state and surfaces a failure from the
                // initial start. The second check sits inside the try, so a failure delivered on
                // resume is also turned into the message.
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1) {
                    throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                try {
                    if (label == 0) {
                        val block = receiver as Function1<Any?, Any?>
                        label = 1
                        // The block receives only this runner as its continuation.
                        if (block.invoke(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.getOrThrow()
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it is never shown to the user as the error
                    // message in argument2.
                    throw e
                } catch (e: Exception) {
                    (argument1 as LibraryViewModel).postMessage(argument2 as String)
                }
                return kotlin.Unit
            }
            9 -> {
                val worker = argument1 as s5.t_2
                val wrapper = receiver as t5.d0_2
                // The spec is read before the label branch because the start code after the branch
                // also uses it.
                val spec = wrapper.a
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = wrapper.b
                        val foregroundUpdater = argument2 as b6.t_2
                        val taskExecutor = wrapper.d
                        // label is set to 1 even when no switch happens. Execution then falls
                        // through without suspending, so the value is never read.
                        label = 1
                        var step: Any? = kotlin.Unit
                        // The extra step runs only when spec.q is set on API levels below 31. It
                        // then runs the j0_2 block through ee.f0_2.I with the task executor's f
                        // field as a main executor.
                        if (spec.q && Build.VERSION.SDK_INT < 31) {
                            val mainExecutor = taskExecutor.f
                            val switched = ee.f0_2.I(
                                ee.f0_2.n(mainExecutor),
                                androidx.lifecycle.j0_2(worker, spec, foregroundUpdater, context, null, 2),
                                this
                            )
                            if (switched === COROUTINE_SUSPENDED) {
                                step = switched
                            }
                        }
                        // step stays Unit unless the switch suspended, so a switch that finishes
                        // at once falls through to starting the work.
                        if (step === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    // At label 2, the value from t5.e0_2.a is returned as this body's own result,
                    // or its failure is rethrown.
                    2 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                s5.u_2.e().a(t5.e0_2.a, "Starting work for " + spec.c)
                val future = worker.b()
                // label 2 is set before the call, and the call's return value, whether a result or
                // COROUTINE_SUSPENDED, is passed straight back.
                label = 2
                return t5.e0_2.a(future, worker, this)
            }
            10 -> {
                val state: r0.k1_2
                val loaded: Any?
                when (label) {
                    0 -> {
                        state = receiver as r0.k1_2
                        result.getOrThrow()
                        val dispatcher = le.d_2.c
                        val block = a4.t_2(argument2 as cc.e_2, null, 10)
                        // The state moves from receiver to argument1 before suspending, and the
                        // label 1 branch reads it back from there.
                        receiver = null
                        argument1 = state
                        label = 1
                        // The loading block runs through ee.f0_2.I with the le.d_2.c dispatcher.
                        // Its value reaches setValue below, whether it returns directly or arrives
                        // on resume.
                        loaded = ee.f0_2.I(dispatcher, block, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        state = argument1 as r0.k1_2
                        loaded = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                state.setValue(loaded)
                return kotlin.Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = receiver as ge.v_2
                        val controller = argument1 as s5.e_2
                        // A request from the controller takes priority. One is built from the
                        // network type only when the controller returns null.
                        var request: NetworkRequest? = controller.a()
                        if (request == null) {
                            val networkType = controller.a
                            // A NOT_REQUIRED network type produces no request, so the body
                            // finishes at the null check below without registering anything.
                            if (networkType == s5.v_2.NOT_REQUIRED) {
                                request = null
                            } else {
                                // Every built request starts from the same base: two capabilities
                                // added and two removed.
                                var builder = NetworkRequest.Builder().addCapability(12)
                                    .addCapability(16).removeCapability(15).removeCapability(13)
                                // On API level 30 or higher, TEMPORARILY_UNMETERED adds a single
                                // capability and skips the ordinal switch below.
                                if (Build.VERSION.SDK_INT >= 30 && networkType == s5.v_2.TEMPORARILY_UNMETERED) {
                                    request = builder.addCapability(25).build()
                                } else {
                                    // Ordinals 2, 3 and 4 each add one more requirement. For
                                    // example, ordinal 3 on API level 29 gives the base request
                                    // plus capability 18. Any other ordinal keeps the base
                                    // request.
                                    when (networkType.ordinal) {
                                        2 -> builder = builder.addCapability(11)
                                        3 -> builder = builder.addCapability(18)
                                        4 -> builder = builder.addTransportType(0)
                                    }
                                    request = builder.build()
                                }
                            }
                        }
                        // With no request, the producer is told false through its d field, and the
                        // body ends without any callback.
                        if (request == null) {
                            val producer = channel as ge.u_2
                            producer.d.n(null, false)
                            return kotlin.Unit
                        }
                        val job = ee.f0_2.z(channel, null, null, n0.g_2(argument2 as w5.d_2, channel, null, 22), 3)
                        val onState = o0.w1_2(20, job, channel)
                        val unregister: Function0<Any?>
                        if (Build.VERSION.SDK_INT >= 30) {
                            // One shared default-network callback serves every registered request.
                            val sharedCallback = w5.h_2.a
                            val connectivity = argument2.a
                            // All reads and writes of the shared request map happen while holding
                            // the lock w5.h_2.b. This keeps the empty check, the registration and
                            // the insert consistent.
                            unregister = synchronized(w5.h_2.b) {
                                val requests = w5.h_2.c
                                // The callback is registered only when the map is empty, that is,
                                // for the first request. Later requests reuse it.
                                if (requests.isEmpty()) {
                                    s5.u_2.e()
                                        .a(w5.i_2.a, "NetworkRequestConstraintController register shared callback")
                                    try {
                                        connectivity.registerDefaultNetworkCallback(sharedCallback)
                                    } catch (e: SecurityException) {
                                        s5.u_2.e()
                                            .d(w5.i_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                                        onState.invoke(w5.b_2(7))
                                        // On failure, onState receives the fallback state, and
                                        // vb.a_2(24) becomes the unregister action. The put below
                                        // is skipped, so this request never enters the map.
                                        return@synchronized vb.a_2(24)
                                    }
                                } else if (w5.h_2.e && w5.h_2.f != null) {
                                    s5.u_2.e()
                                        .a(w5.i_2.a, "NetworkRequestConstraintController send initial capabilities")
                                    onState.invoke(if (w5.h_2.a(request, w5.h_2.d)) w5.a_2.a else w5.b_2(7))
                                }
                                requests.put(onState, request)
                                // This object becomes unregister, built from the same onState that
                                // was just added to the map.
                                w5.g_2(0, onState, connectivity)
                            }
                        } else {
                            val connectivity = argument2.a
                            val callback = aa.k_2(onState)
                            // The flag is true only after registerNetworkCallback returned
                            // normally. It is shared with the unregister action built below.
                            val registered = Ref.BooleanRef()
                            try {
                                s5.u_2.e().a(w5.i_2.a, "NetworkRequestConstraintController register callback")
                                connectivity.registerNetworkCallback(request, callback)
                                registered.element = true
                            } catch (e: SecurityException) {
                                s5.u_2.e()
                                    .d(w5.i_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                                onState.invoke(w5.b_2(7))
                            } catch (e: RuntimeException) {
                                // Only a RuntimeException whose class name passes the
                                // TooManyRequestsException check gets the same fallback as a
                                // SecurityException, logged at a different level. Any other is
                                // rethrown.
                                if (!ce.o_2.q0(e.javaClass.name, "TooManyRequestsException")) {
                                    throw e
                                }
                                s5.u_2.e()
                                    .b(w5.i_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                                onState.invoke(w5.b_2(7))
                            }
                            unregister = app.dispatch.MultiActionTask(13, registered, connectivity, callback)
                        }
                        val onClose = o0.y1_2(6, unregister)
                        label = 1
                        // The body resumes at label 1 only after this call finishes, and it then
                        // checks only for failure.
                        if (j8.b_2.j(channel, onClose, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return kotlin.Unit
            }
            12 -> {
                val spec = argument1 as a6.p_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val tracker = receiver as nc.o1_2
                        // A controller is kept only when its b check accepts the spec.
                        val controllers = tracker.b
                        val matching = ArrayList<Any?>()
                        val controllerCount = controllers.size
                        var index = 0
                        while (index < controllerCount) {
                            val controller = controllers[index]
                            index++
                            if ((controller as x5.d_2).b(spec)) {
                                matching.add(controller)
                            }
                        }
                        // collectionSizeOrDefault sizes the list to the number of matching
                        // controllers, so no resizing happens.
                        val flows = ArrayList<he.i_2>(matching.collectionSizeOrDefault(10))
                        val matchingCount = matching.size
                        var position = 0
                        while (position < matchingCount) {
                            val controller = matching[position]
                            position++
                            flows.add((controller as x5.d_2).a(spec.j))
                        }
                        val flowArray = flows.toList().toTypedArray()
                        // The flow array is wrapped and passed on as one source for the collector
                        // below.
                        val combined = he.r0_2.j(a4.y_2(flowArray, 3))
                        // The collector is built from the w5.f_2 in argument2 together with the
                        // spec.
                        val collector = b0.k1_2(9, argument2 as w5.f_2, spec)
                        label = 1
                        if (combined.a(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return kotlin.Unit
            }
            else -> {
                var outcome: Any? = kotlin.Unit
                val responder = receiver as y.h_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node = responder.E
                        val boundsProvider = y.f_2(responder, argument1 as h2.h1_2, argument2 as b2.d_2)
                        // label is set first, because the continuation below is built on this
                        // runner and can resume it.
                        label = 1
                        val bounds = boundsProvider.invoke() as n1.c_2?
                        var waited: Any?
                        if (bounds != null && !q.w_2.P0(node, bounds, 0L, 0L, 3)) {
                            val continuation = ee.n_2(1, this.intercepted())
                            continuation.s()
                            val request = q.v_2(boundsProvider, continuation)
                            val queue = node.I
                            val requests = queue.a_3
                            // The bounds are read a second time. If they are now null, the
                            // continuation is resumed at once and the request is never queued.
                            val current = boundsProvider.invoke() as n1.c_2?
                            if (current == null) {
                                continuation.resumeWith(Result.success(kotlin.Unit))
                            } else {
                                continuation.u(o0.w1_2(7, queue, request))
                                // Walks the queued requests from the newest to find where this one belongs.
                                val range = 0 until requests.c
                                // The walk starts at the newest entry, index requests.c - 1, and
                                // moves toward index 0.
                                val first = range.first
                                var index = range.last
                                run insertion@{
                                    if (first <= index) {
                                        while (true) {
                                            val otherBounds = (requests.a[index] as q.v_2).a.invoke() as n1.c_2?
                                            if (otherBounds != null) {
                                                // The result of current.e(otherBounds) decides where
                                                // the request goes. If it equals current, the
                                                // request is inserted right after that entry. For
                                                // example, a match at index 2 inserts at index 3,
                                                // and the walk stops.
                                                val overlap = current.e(otherBounds)
                                                if (overlap == current) {
                                                    requests.a(index + 1, request)
                                                    return@insertion
                                                }
                                                if (overlap != otherBounds) {
                                                    // When the result differs from the other entry's
                                                    // bounds, that queued request can be cancelled with
                                                    // this cause. The walk then continues toward older
                                                    // entries.
                                                    val cause = CancellationException(
                                                        "bringIntoView call interrupted by a newer, non-overlapping call")
                                                    var cancelIndex = requests.c - 1
                                                    if (cancelIndex >= index) {
                                                        while (true) {
                                                            (requests.a[index] as q.v_2).b.h(cause)
                                                            if (cancelIndex == index) {
                                                                break
                                                            }
                                                            cancelIndex--
                                                        }
                                                    }
                                                }
                                            }
                                            if (index == first) {
                                                break
                                            }
                                            index--
                                        }
                                    }
                                    // This is reached only when no entry matched. The new request
                                    // then goes in at index 0, the oldest end of the queue.
                                    requests.a(0, request)
                                }
                                // Q0 is called only while node.L is false.
                                if (!node.L) {
                                    node.Q0(0L)
                                }
                            }
                            // Any value other than COROUTINE_SUSPENDED is replaced by Unit, so the
                            // body returns only Unit or COROUTINE_SUSPENDED.
                            waited = continuation.r()
                            if (waited !== COROUTINE_SUSPENDED) {
                                waited = kotlin.Unit
                            }
                        } else {
                            waited = kotlin.Unit
                        }
                        if (waited === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
                }
                return outcome
            }
        }
    }
}

/** The key test and save (case 5) as the block SetupViewModel.saveKey launches; onDone runs once the key is stored. */
fun saveKeyJob(viewModel: SetupViewModel, key: String, onDone: () -> Unit, caseId: Int): suspend CoroutineScope.() -> Unit =
    SuspendTaskRunner(viewModel, key, onDone, null, caseId) as suspend CoroutineScope.() -> Unit
