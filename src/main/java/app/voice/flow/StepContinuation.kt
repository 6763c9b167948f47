/*
 * Runs one of several short suspend bodies, each written as a resumable state machine that shares
 * the same three fields. invoke asks create for a fresh instance and starts it with Unit. Each
 * body casts receiver, stores the next resume point in label and calls a suspending function,
 * passing itself as the continuation. If that call returns COROUTINE_SUSPENDED, the same instance
 * is later re-entered through invokeSuspend and picks up at label. Resuming an instance that was
 * never invoked, or at an unknown label, throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.voice.flow

import app.callbacks.StateEffectHandler
import app.callbacks.SwitchLambda
import app.callbacks.z_2
import a9.b2_2
import app.coroutine.SwitchingCollector
import app.coroutine.l0_2
import app.coroutine.l1_2
import b2.n0_2
import com.garbetec.assistant.voice.VoiceForegroundService
import ee.c0_2
import ee.d2
import ee.f0_2
import ee.g
import ee.join
import ee.i
import ee.n
import he.a
import ee.j0_2
import ee.u1_2
import he.q0_2
import he.r0_2
import j.g0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.e0_2
import o.e1_2
import o.k0_2
import o.q1_2
import app.motion.d6_2
import app.motion.s1_2
import app.coroutines.z1_2
import r0.b1_2
import app.measurement.c1_2
import app.prompt.AssistantContext
import app.voice.IndexedFlow

private typealias v_2 = kotlin.jvm.internal.Ref.ObjectRef<Any?>

/**
 * Several suspend lambdas merged into one class: [kind] selects the body that runs,
 * [receiver] holds the value it captured and [label] the point where it resumes.
 */
class StepContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and never reassigned. It selects the branch in invokeSuspend: values 0
     * to 21 have their own branch, and every other value falls through to the
     * VoiceForegroundService branch.
     */
    val kind: Int
    /**
     * Most kinds capture this at construction and only read it. For kind 17 it comes from the
     * argument given to create, and that body writes it back before each suspension.
     */
    var receiver: Any? = null
    /**
     * Zero means the body has not started yet. For kind 18 it instead holds the level given to the
     * constructor, which that body reads as data; it never suspends, so the field is never used as
     * a resume point there.
     */
    var label: Int = 0

    /**
     * Only builds kind 17 instances. receiver stays null here until create assigns the invoke
     * argument to it.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.kind = 17
    }

    /**
     * Covers every kind except 17 and 18, always with arity 2.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Seeds label with a level for kind 18 rather than starting at zero.
     */
    constructor(receiver: w.o_2, label: Int, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 18
        this.receiver = receiver
        this.label = label
    }

    /**
     * A new instance is returned on every call, so each invoke gets its own label and progress.
     * The value argument is used only by kind 17, which stores it as receiver. Kind 18 copies both
     * receiver and label, and all other kinds copy receiver and kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            17 -> StepContinuation(2, completion as Continuation<Any?>?).also { it.receiver = value }
            18 -> StepContinuation(receiver as w.o_2, label, completion as Continuation<Any?>?)
            else -> StepContinuation(receiver, completion as Continuation<Any?>?, kind)
        } as Continuation<Unit>
    }

    /**
     * p1 becomes the value passed to create and p2 its completion, so p2 must be a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = create(p1, p2 as Continuation<*>) as StepContinuation
        if (kind == 11) {
            // This body only leaves its loop by suspending, so it always reports suspension.
            continuation.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return continuation.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result = outcome.value
        when (kind) {
            // The result of lifecycle.n is returned unchanged, whether it is a value or
            // COROUTINE_SUSPENDED. A later resume returns the resumed result, so the caller sees
            // n's outcome either way.
            0 -> {
                // Any non-zero label marks a resume. Only label 1 is valid for this body, and any
                // other value throws.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return result
                }
                b2_2.a0(result)
                val lifecycle = receiver as u1_2
                // label is set before the call. If n suspends and later resumes this instance, it
                // then takes the label 1 path instead of calling n again.
                label = 1
                return lifecycle.n(this)
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return result
                }
                b2_2.a0(result)
                val audioController = (receiver as ac.k_2).f
                label = 1
                return audioController.i(this)
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val flow = receiver as k0.j_2
                label = 1
                // Whatever f0_2.j produces is discarded, and the body reports Unit whether it
                // finished at once or after resuming.
                if (f0_2.j(a4.t_2(flow, null, 5), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // Always reports suspension, whatever q0_2.l returns. The body finishes only when
            // something resumes this instance at label 1, which then yields Unit.
            3 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val controller = receiver as l1_2
                label = 1
                // A fresh g0_2 is created on every run and shared only with the k1_2 handler,
                // which is built in mode 0 over the controller.
                val baseContinueJob = g0_2()
                val filterEventsFlow = controller.a.a
                val mainUIDispatch = SwitchingCollector(0, baseContinueJob, controller)
                q0_2.l(filterEventsFlow, mainUIDispatch, this)
                return COROUTINE_SUSPENDED
            }
            4 -> {
                // The cast happens before the label check, so a wrong receiver type fails on every
                // entry, resumes included.
                val androidView = receiver as n0_2
                if (label != 0) {
                    // Labels 1 and 2 are both accepted on resume, but only 2 is ever set by this
                    // body; either way it yields Unit.
                    if (label != 1 && label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val actionHandler = androidView.G
                label = 2
                if (actionHandler.invoke(androidView, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val mapper = receiver as he.s_2
                label = 1
                if (mapper.a(ie.t_2.a, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // The value comes either straight from r0_2.n or from a later resume, and both paths
            // share the conversion below.
            6 -> {
                val value: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    value = result
                } else {
                    b2_2.a0(result)
                    val innerVoice = (receiver as i9.b_2).c.b()
                    label = 1
                    value = r0_2.n(innerVoice, this)
                    if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A null result maps to hd.u_2.a; otherwise the result's a() is returned.
                val res = value as f4.b_2?
                return if (res != null) res.a() else hd.u_2.a
            }
            7 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val logsJob = receiver as j0_2
                label = 1
                // The body completes once logsJob.join completes, yielding Unit.
                if (logsJob.join(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            8 -> {
                val assistantContext = receiver as AssistantContext
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                // The dataset and picture lists are each passed through IndexedFlow, with 2 and 3
                // respectively. They are combined by a5.i_2 together with e4.j_2(3, null, 1),
                // wrapped by r0_2.j, and paired by he.m_2 with SwitchLambda kind 21 (its debounce timeout).
                val features = assistantContext.store.datasetsFlow
                val daysString = IndexedFlow(features, 2)
                val jobs = assistantContext.imageStore.images
                val nextJobName = IndexedFlow(jobs, 3)
                val runFlag = a5.i_2(daysString, nextJobName, e4.j_2(3, null, 1), 1)
                val combinedData = r0_2.j(runFlag)
                val updateHeading = SwitchLambda(assistantContext, 21)
                val combinedUpdater = he.m_2(updateHeading, combinedData, null)
                val launchFlag = StateEffectHandler(assistantContext, 6)
                // label is set before d2 is built, because d2 captures this continuation. If L
                // suspends, the later resume lands on the label 1 path.
                label = 1
                val hasFinishedData = z_2(combinedUpdater, launchFlag, null, 13, false)
                val updateDashFlow = d2(context, this, 1)
                if (f7.a_2.L(updateDashFlow, true, updateDashFlow, hasFinishedData) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            9 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val progressRef = v_2()
                // Three fresh v_2 holders per run are handed only to this l0_2 loop, built in mode
                // 2, so no state carries over between invocations.
                val nonCancellableScopeRef = v_2()
                val uiScope = v_2()
                val outerController = receiver as e0_2
                val filterEventsFlow = outerController.E.a
                val loop = l0_2(progressRef, nonCancellableScopeRef, uiScope, outerController, 2)
                label = 1
                q0_2.l(filterEventsFlow, loop, this)
                // Like kind 3, this always reports suspension and only completes through a resume
                // at label 1.
                return COROUTINE_SUSPENDED
            }
            10 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val conversation = receiver as k0_2
                label = 1
                // f7.a_2.e gets the conversation and a null second argument.
                if (f7.a_2.e(conversation, null, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            11 -> {
                // Trace: the first run waits on O.i with label 1, if O is set. A resume at label 1
                // skips that wait and enters the loop. In the loop, the body waits with label 2
                // while J is set, then calls J.d(). A resume at label 2 calls J.d(), waits on O
                // again, then loops.
                val session = receiver as e1_2
                if (label != 0) {
                    if (label == 1) {
                        b2_2.a0(result)
                    } else if (label == 2) {
                        b2_2.a0(result)
                        val job = session.J
                        // Runs the J.d() step that the loop would have run had the wait in it not
                        // suspended.
                        if (job != null) (job as q1_2).d()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    b2_2.a0(result)
                }
                // Skipped after a label 1 resume, since that wait has just finished.
                if (label != 1) {
                    val handleResponseJob = session.O
                    if (handleResponseJob != null) {
                        label = 1
                        if (handleResponseJob.i(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                while (true) {
                    if (session.J != null) {
                        val updateDelayDuration = m0.n0_2(5)
                        label = 2
                        // The wait goes through the object r0.p_2.r finds in the current coroutine
                        // context. It is given f1.b_2(1, duration), with the duration taken from
                        // m0.n0_2(5).
                        if (r0.p_2.r(context).a(f1.b_2(1, updateDelayDuration), this) == COROUTINE_SUSPENDED) break
                        val waitPreviewJob = session.J
                        if (waitPreviewJob != null) (waitPreviewJob as q1_2).d()
                    }
                    // O is read again on every pass, so a job set or cleared while waiting is
                    // picked up on the next pass.
                    val keySensorEvent = session.O
                    if (keySensorEvent != null) {
                        label = 1
                        if (keySensorEvent.i(this) == COROUTINE_SUSPENDED) break
                    }
                }
                return COROUTINE_SUSPENDED
            }
            12 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                // Reads e from the s1_2 receiver and drives it toward 0f through m.c_2.c. Kind 13
                // does the same with an m.c_2 receiver used directly.
                val initialValue = (receiver as s1_2).e
                val immediateInitialValue = 0.0f
                label = 1
                if (m.c_2.c(initialValue, immediateInitialValue, null, null, this, 14) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            13 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val animatedValue = receiver as m.c_2
                val targetValue = 0.0f
                label = 1
                if (m.c_2.c(animatedValue, targetValue, null, null, this, 14) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val confirmationJob = v_2()
                val focusCapture = receiver as d6_2
                val myScope = focusCapture.E.a
                // The k1_2 handler is built in mode 8, with a fresh v_2 holder and the focus
                // capture, and is collected over E.a. The call always reports suspension, as in
                // kinds 3 and 9.
                val loop = SwitchingCollector(8, confirmationJob, focusCapture)
                label = 1
                q0_2.l(myScope, loop, this)
                return COROUTINE_SUSPENDED
            }
            15 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val broadcast = receiver as a4.f_2
                label = 1
                // The a4.f_2 receiver is invoked with this continuation, and its result is dropped
                // in favour of Unit.
                if (broadcast.invoke(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            16 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    // Like kind 0, the resumed value is returned as the body's result instead of
                    // Unit.
                    return result
                }
                b2_2.a0(result)
                val timestamps = (receiver as z1_2).g
                label = 1
                // f0_2.j runs over n0.g_2(timestamps, null, 15), and its result is returned
                // directly.
                return f0_2.j(n0.g_2(timestamps, null, 15), this)
            }
            17 -> {
                val task: c0_2
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // On resume the task is recovered from receiver, which was rewritten just
                    // before suspending.
                    task = receiver as c0_2
                    b2_2.a0(result)
                } else {
                    b2_2.a0(result)
                    task = receiver as c0_2
                }
                // Polls f0_2.v(task.g()) and waits between checks. Unit is returned as soon as the
                // check is false, which can happen immediately with no wait at all.
                while (f0_2.v(task.g())) {
                    val extractWaitDurations = m0.n0_2(5)
                    // Stores the task before suspending so the label 1 path can recover it.
                    receiver = task
                    label = 1
                    if (r0.p_2.r(context).a(extractWaitDurations, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            18 -> {
                // This body never suspends. result is passed to b2_2.a0 with no label check, and
                // label is read as the level.
                b2_2.a0(result)
                val lifecycleCoordinator = receiver as w.o_2
                val level = label
                val callback = lifecycleCoordinator.e
                // Example: with level 3, where b reports 3 and c reports 0, the request runner is
                // left alone. Any mismatch makes it call c() and clears its b.
                if ((callback.b as b1_2).g() != level || (callback.c as b1_2).g() != 0) {
                    val requestRunner = lifecycleCoordinator.n
                    requestRunner.c()
                    requestRunner.b = null
                }
                // Runs whether or not the runner was reset. d is cleared afterwards, and the
                // animator's k() runs only if k is non-null.
                callback.e(level, 0)
                callback.d = null
                val animator = lifecycleCoordinator.k
                animator?.k()
                return Unit
            }
            19 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val confirmationJob = (receiver as c1_2).c as m.k_2
                val immediateInitialValue = 0.0f
                // The spec comes from m.d_2.r(0f, 400f, 0.5f, 1) and is passed to m.d_2.h with
                // target 0f, true and f4.a_2(10).
                val decayAnimationSpec = m.d_2.r(0.0f, 400.0f, 0.5f, 1)
                label = 1
                if (m.d_2.h(confirmationJob, immediateInitialValue, decayAnimationSpec, true, f4.a_2(10), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            20 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val bgLoop = receiver as y4.g_2
                label = 1
                // The y4.g_2 receiver's a is awaited, and the body then yields Unit.
                if (bgLoop.a(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            21 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val baseDashboard = receiver as y4.e0_2
                label = 1
                // Awaits f on the y4.e0_2 receiver, then yields Unit.
                if (baseDashboard.f(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            else -> {
                // Reached for any kind outside 0 to 21. The receiver must then be a
                // VoiceForegroundService, and the cast runs before the label check.
                val loadTransition = receiver as VoiceForegroundService
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    b2_2.a0(result)
                    return Unit
                }
                b2_2.a0(result)
                val skillManager = loadTransition.controller
                val query = skillManager.uiState
                // The controller's uiState passes through IndexedFlow with 4 and is wrapped by
                // r0_2.j. Its a is then called with StateEffectHandler built for the service with 9.
                val toggleRunnable = r0_2.j(IndexedFlow(query, 4))
                val usageThreshold = StateEffectHandler(loadTransition, 9)
                label = 1
                if (toggleRunnable.a(usageThreshold, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
        }
    }
}
