/*
 * Runs ten distinct two-argument suspending blocks from one SuspendLambda subclass, among them a
 * text input session, cursor scrolling, hybrid search, gesture and drag handling, a recomposer run
 * loop and a snapshot-to-stream bridge. A constructor stores its arguments in captured0 to
 * captured4 and fixes stateIndex. invoke calls create, which copies them into a fresh instance on
 * the caller's continuation, puts the receiver into the slot that branch leaves free, and then
 * runs invokeSuspend. That method switches on stateIndex, then on label, the point where the
 * branch last suspended. Values needed after a suspension are saved into the captured slots first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.s0_2
import androidx.lifecycle.w_2
import app.channelkit.Channels
import app.channels.EventSource
import app.common.Handle
import app.common.NothingValueException
import app.concurrent.Job
import app.concurrent.Scope
import app.concurrent.Scopes
import app.endmarker.EndMarker
import app.flags.FeatureFlags
import app.flows.BridgeTask
import app.flows.FlowTask
import app.geometry.Rect
import app.gesture.DragDelta
import app.gesture.DragDispatcher
import app.gesture.GestureHandler
import app.gesture.GestureLoop
import app.gesture.Gestures
import app.gesture.RecomposeTask
import app.gesture.ScrollLogic
import app.gesture.ScrollScope
import app.input.FieldValue
import app.input.InputOptions
import app.input.InputService
import app.input.OffsetMapping
import app.knowledge.LibraryImage
import app.observer.StateObserver
import app.orderedset.Links
import app.orderedset.OrderedSet
import app.platform.InputHost
import app.platform.PlatformContext
import app.pointer.PointerScope
import app.receiving.ReceiveTask
import app.voice.ShownImage as SearchHit
import app.runtime.Checks
import app.runtime.Composition
import app.runtime.Invalidatable
import app.runtime.MutableValue
import app.runtime.ObserverImpl
import app.runtime.Recomposer
import app.runtime.RecomposerInfo
import app.runtime.RecomposerState
import app.runtime.RunnerBlock
import app.runtime.RuntimeErrors
import app.runtime.SnapshotFlows
import app.runtime.SnapshotReader
import app.runtime.StateCell
import app.runtime.ValueProducer
import app.screen.StartedTask
import app.scroll.ScrollRequester
import app.search.RankFusion
import app.search.ImageSearch
import app.search.SearchIndex
import app.search.SearchParams
import app.search.TextChunk
import app.search.Tokenizer
import app.selection.SelectionManager
import app.session.CallbackAdapter
import app.session.InputMethodBridge
import app.session.SessionCallbacks
import app.session.SessionHolder
import app.session.TextInputSession
import app.snapshot.SnapshotGlobals
import app.streams.Collector
import app.streams.Stream
import app.text.TextRanges
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

// 多个挂起 lambda 合并在一个类里，stateIndex 选择要执行的分支
class ScopedLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the selected branch: 0 means not yet started, and each suspending call
     * sets it just before the call so the next invokeSuspend skips work already done; a label the
     * branch does not expect throws IllegalStateException.
     */
    var label: Int = 0
    /**
     * Chooses the branch that invokeSuspend and create run; it is fixed by the constructor and
     * copied by create, so a copy always runs the same branch.
     */
    val stateIndex: Int
    /**
     * Slots captured0 to captured3 hold constructor arguments, the receiver assigned by create, or
     * values parked across a suspension; each branch gives them its own meaning.
     */
    var captured0: Any? = null
    var captured2: Any? = null
    var captured3: Any? = null
    var captured1: Any? = null
    /**
     * The only read-only slot: it always holds a constructor argument, such as the query string in
     * branch 2 or the block in branch 8, and never carries scratch state.
     */
    val captured4: Any?

    constructor(
        lifecycle: w_2,
        first: StateCell,
        second: StateCell,
        firstValue: MutableValue,
        secondValue: MutableValue,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // This is branch 9, the fallback in invokeSuspend: the w_2 goes in captured0, the cells in
        // captured2 and captured3, and the values in captured1 and captured4; create must read
        // them back from the same slots.
        stateIndex = 9
        captured0 = lifecycle
        captured2 = first
        captured3 = second
        captured1 = firstValue
        captured4 = secondValue
    }

    /**
     * Branch 0 constructor; all five slots are filled, so create ignores its receiver argument for
     * this branch.
     */
    constructor(
        fieldState: FieldState,
        value: MutableValue,
        service: InputService,
        selection: SelectionManager,
        options: InputOptions,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        stateIndex = 0
        captured0 = fieldState
        captured1 = value
        captured2 = service
        captured3 = selection
        captured4 = options
    }

    /**
     * Used for branches 3, 4 and 5: the arguments fill captured1 to captured4, leaving captured0
     * for the receiver that create assigns afterwards.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        stateIndex: Int
    ) : super(2, completion) {
        this.stateIndex = stateIndex
        captured1 = first
        captured2 = second
        captured3 = third
        captured4 = fourth
    }

    /**
     * Used for branches 6 and 7: the arguments fill captured2 to captured4, leaving captured1 for
     * the receiver that create assigns; captured0 stays empty until a branch parks a value there.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        stateIndex: Int
    ) : super(2, completion) {
        this.stateIndex = stateIndex
        captured2 = first
        captured3 = second
        captured4 = third
    }

    /**
     * Branch 2 captures only the engine and the raw query; captured0 to captured2 start null and
     * are filled with intermediate search state across suspensions.
     */
    constructor(engine: ImageSearch, query: String, completion: Continuation<Any?>?) : super(2, completion) {
        stateIndex = 2
        captured3 = engine
        captured4 = query
    }

    /**
     * Branch 8 captures only the block; create puts the receiver, the Collector to emit into, in
     * captured3.
     */
    constructor(block: Function0<Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        stateIndex = 8
        captured4 = block
    }

    /**
     * Branch 1 puts the field state in captured0 and the requester in captured1, an order that
     * create repeats when copying.
     */
    constructor(
        requester: ScrollRequester,
        value: FieldValue,
        fieldState: FieldState,
        layoutHolder: LayoutHolder,
        mapping: OffsetMapping,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        stateIndex = 1
        captured1 = requester
        captured2 = value
        captured0 = fieldState
        captured3 = layoutHolder
        captured4 = mapping
    }

    /**
     * Builds the instance that actually runs, bound to completion, by calling the matching
     * constructor again with the captured values cast back to their types; value is the receiver
     * of the two-argument call, and only branches 3 to 8 keep it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (stateIndex) {
            0 -> ScopedLambda(
                captured0 as FieldState,
                captured1 as MutableValue,
                captured2 as InputService,
                captured3 as SelectionManager,
                captured4 as InputOptions,
                continuation
            )
            1 -> ScopedLambda(
                captured1 as ScrollRequester,
                captured2 as FieldValue,
                captured0 as FieldState,
                captured3 as LayoutHolder,
                captured4 as OffsetMapping,
                continuation
            )
            // The engine is in captured3 and the query in captured4, matching the branch 2
            // constructor.
            2 -> ScopedLambda(captured3 as ImageSearch, captured4 as String, continuation)
            3 -> {
                // The receiver lands in captured0: a Scope in branches 3 and 5, a ValueProducer in
                // branch 4.
                val lambda = ScopedLambda(captured1, captured2, captured3, captured4, continuation, 3)
                lambda.captured0 = value
                lambda
            }
            4 -> {
                val lambda = ScopedLambda(captured1, captured2, captured3, captured4, continuation, 4)
                lambda.captured0 = value
                lambda
            }
            5 -> {
                val lambda = ScopedLambda(captured1, captured2, captured3, captured4, continuation, 5)
                lambda.captured0 = value
                lambda
            }
            6 -> {
                // Branch 6 receives a ScrollScope and branch 7 a Scope, both stored in captured1.
                val lambda = ScopedLambda(captured2, captured3, captured4, continuation, 6)
                lambda.captured1 = value
                lambda
            }
            7 -> {
                val lambda = ScopedLambda(captured2, captured3, captured4, continuation, 7)
                lambda.captured1 = value
                lambda
            }
            8 -> {
                // The receiver here is the Collector that branch 8 emits values into.
                val lambda = ScopedLambda(captured4 as Function0<Any?>, continuation)
                lambda.captured3 = value
                lambda
            }
            else -> ScopedLambda(
                captured0 as w_2,
                captured2 as StateCell,
                captured3 as StateCell,
                captured1 as MutableValue,
                captured4 as MutableValue,
                continuation
            )
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Entry point for the two-argument call: p1 is the receiver and p2 the caller's continuation;
     * because a new instance is created on every call, separate calls never share label or
     * captured state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (stateIndex) {
            // Branches 3 and 8 can only suspend or throw on their first run and never return a
            // value, so answering COROUTINE_SUSPENDED matches what they would return anyway, while
            // exceptions still propagate.
            3, 8 -> {
                (create(p1, p2 as Continuation<*>) as ScopedLambda).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            else -> return (create(p1, p2 as Continuation<*>) as ScopedLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs or resumes the branch chosen by stateIndex; result carries the outcome of the last
     * suspending call, and getOrThrow rethrows a failure, including cancellation, at the step
     * where the branch resumes.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateIndex) {
            0 -> {
                val fieldState = captured0 as FieldState
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after collection ended: finish runs whether it ended normally or
                    // with an exception, acting like a finally block for the field's session.
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        FieldSessions.finish(fieldState)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    // Watches value through a snapshot flow and hands each emitted value to a
                    // SessionCollector built from the field state, service, selection and options;
                    // the branch stays here until collection completes or fails.
                    try {
                        val value = captured1 as MutableValue
                        val flow = SnapshotFlows.of(StateReader(value, 1))
                        val service = captured2 as InputService
                        val selection = captured3 as SelectionManager
                        val options = captured4 as InputOptions
                        val collector = SessionCollector(fieldState, service, selection, options, 0)
                        // label is set before collect, so a suspended collection resumes in the
                        // label 1 path, which still calls finish.
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        FieldSessions.finish(fieldState)
                        throw e
                    }
                }
                FieldSessions.finish(fieldState)
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val requester = captured1 as ScrollRequester
                    val value = captured2 as FieldValue
                    val delegate = (captured0 as FieldState).delegate
                    val layout = (captured3 as LayoutHolder).layout
                    val mapping = captured4 as OffsetMapping
                    label = 1
                    // Maps the larger selection end reported by TextRanges.max from original-text
                    // offsets to transformed-text offsets.
                    val offset = mapping.toTransformed(TextRanges.max(value.selection))
                    val rect: Rect
                    // Picks the cursor rectangle: inside the text, the offset itself; at or past
                    // the end of non-empty text, the character before it (text of length 3 with
                    // offset 3 gives cursorRect(2)); only empty text with offset 0 reaches the
                    // fallback.
                    if (offset < layout.input.text.content.length) {
                        rect = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        rect = layout.cursorRect(offset - 1)
                    } else {
                        // 低 32 位是测量得到的高度
                        val height = (TextSizes.measure(delegate.text, delegate.style, delegate.fonts) and 0xffffffffL).toInt().toFloat()
                        // A rectangle 1 wide at the origin with the measured height, so even an
                        // empty field yields a rectangle to bring into view.
                        rect = Rect(0.0f, 0.0f, 1.0f, height)
                    }
                    // On resume the value from bringIntoView is not used; the branch just returns
                    // Unit.
                    if (requester.bringIntoView(rect, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                val engine = captured3 as ImageSearch
                // label 0 loads entries and thresholds, 1 resumes after the thresholds load, and 2
                // resumes after the semantic search; entries, thresholds and the cleaned query are
                // parked in captured0 to captured2 so later states can restore them.
                val state = label
                val entries: List<LibraryImage>
                val thresholds: SearchParams
                val query: String
                val semantic: Any?
                if (state == 2) {
                    query = captured2 as String
                    thresholds = captured1 as SearchParams
                    entries = captured0 as List<LibraryImage>
                    semantic = result.getOrThrow()
                } else {
                    val loaded: Any?
                    if (state == 1) {
                        entries = captured0 as List<LibraryImage>
                        loaded = result.getOrThrow()
                    } else if (state == 0) {
                        result.getOrThrow()
                        val list = engine.store.listImages()
                        entries = list
                        // With no entries nothing can match, so the search returns null without
                        // loading thresholds or querying.
                        if (list.isEmpty()) {
                            return null
                        }
                        val loader = engine.tuning
                        captured0 = entries
                        label = 1
                        // engine.tuning is a suspending loader; its result becomes the
                        // SearchParams on resume at label 1.
                        loaded = suspend { loader.run() }.startCoroutineUninterceptedOrReturn(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    thresholds = loaded as SearchParams
                    val raw = captured4 as String
                    // Drops stop words from the tokenized query and rejoins the rest with spaces;
                    // if every token is a stop word, the trimmed raw query is used, so a query
                    // made only of stop words still searches for its own text.
                    val tokens = Tokenizer.tokenize(raw)
                    val kept = tokens.filter { !ImageSearch.STOP_WORDS.contains(it) }
                    query = if (kept.isEmpty()) raw.trim() else kept.joinToString(" ")
                    val minScore = thresholds.maxDistance
                    // Parked before the call so that the label 2 path can rebuild entries,
                    // thresholds and query.
                    captured0 = entries
                    captured1 = thresholds
                    captured2 = query
                    label = 2
                    // The semantic search is limited by thresholds.maxDistance; its result may be
                    // null, which is handled apart from an empty list below.
                    semantic = suspend { engine.searchImageIds(query, minScore) }.startCoroutineUninterceptedOrReturn(this)
                    if (semantic === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val vectorHits = semantic as List<Long>?
                val textScore = if (vectorHits == null) thresholds.threshold / 2 else thresholds.threshold
                val documents = entries.map { TextChunk(it.id, it.title, it.description) }
                val textHits = SearchIndex(documents).search(query, 3, textScore)
                // Fuses the vector and text hit lists, with null vector hits counted as empty, and
                // takes the first fused id as a Long; null means the fused list was empty.
                val best = RankFusion.fuseRankings(arrayOf(vectorHits ?: emptyList(), textHits), 1).firstOrNull()
                if (best != null) {
                    // The fused id is looked up among the entries loaded at the start; an id
                    // missing from them makes the search return null.
                    val match = entries.firstOrNull { it.id == best }
                    if (match != null) {
                        // The path comes from the index's file for the entry id, not from the
                        // entry itself.
                        val path: String = engine.store.fileFor(match.id).path
                        return SearchHit(match.id, match.title, path)
                    }
                }
                return null
            }
            3 -> {
                val holder = captured3 as SessionHolder
                val host = captured1 as InputHost
                if (label == 0) {
                    result.getOrThrow()
                    val scope = captured0 as Scope
                    // The session is built from the host's view, a bridge over that same view, and
                    // the callbacks wrapped in an adapter.
                    val bridge = InputMethodBridge(host.view)
                    val view = host.view
                    val callbacks = captured4 as SessionCallbacks
                    val adapter = CallbackAdapter(callbacks)
                    val session = TextInputSession(view, adapter, bridge)
                    // Only when the flag is on, a BridgeTask for the holder and bridge is launched
                    // in the receiver scope instead of being run by this coroutine.
                    if (FeatureFlags.enabled) {
                        Scopes.launch(scope, null, null, BridgeTask(holder, bridge, null, 21), 3)
                    }
                    // The optional callback sees the session before it is published to
                    // holder.current.
                    val onSession = captured2 as ((Any?) -> Any?)?
                    if (onSession != null) {
                        onSession.invoke(session)
                    }
                    holder.current = session
                    // The return of host.start is not inspected: the branch always reports
                    // suspension and continues only through a resume, and a synchronous throw
                    // clears holder.current before propagating.
                    try {
                        label = 1
                        host.start(session, this)
                        return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        holder.current = null
                        throw e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the branch cannot complete: a failure is rethrown and a success
                    // turns into NothingValueException, with holder.current cleared either way, so
                    // the session stays published only while this coroutine is suspended.
                    try {
                        result.getOrThrow()
                        throw NothingValueException(4)
                    } catch (e: Throwable) {
                        holder.current = null
                        throw e
                    }
                }
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = captured0 as ValueProducer
                    val lifecycle = captured1 as w_2
                    val minState = captured2 as Lifecycle.State
                    val context = captured3 as CoroutineContext
                    val stream = captured4 as Stream
                    // Combines the context, the stream and the receiver producer into a FlowTask,
                    // then hands it with the w_2 and minState to s0_2.i; a suspension there is
                    // passed up, and on completion the branch returns Unit.
                    val task = FlowTask(context, stream, producer, null, 16)
                    label = 1
                    if (s0_2.i(lifecycle, minState, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = captured0 as Scope
                    val pointer = captured1 as PointerScope
                    val gestureState = captured2 as GestureState
                    val config = captured3 as GestureConfig
                    val handler = captured4 as GestureHandler
                    // Builds a GestureLoop over the receiver scope, gesture state, config and
                    // handler, and runs it on the pointer scope through Gestures.run; Unit is
                    // returned once that finishes.
                    val loop = GestureLoop(scope, gestureState, config, handler, null)
                    label = 1
                    if (Gestures.run(pointer, loop, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            6 -> {
                // deltaRef holds the current DragDelta and is replaced as events arrive; logic
                // converts each delta to a float, while dispatcher.logic applies it to the scroll
                // scope.
                val logic = captured3 as ScrollLogic
                val deltaRef = captured4 as Ref.ObjectRef<Any?>
                val dispatcher = captured2 as DragDispatcher
                var received: Any?
                var ref: Ref.ObjectRef<Any?>
                val scrollScope: ScrollScope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the received event is the value in result, and ref and scrollScope
                    // come back from the slots parked before receiving.
                    ref = captured0 as Ref.ObjectRef<Any?>
                    scrollScope = captured1 as ScrollScope
                    received = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scrollScope = captured1 as ScrollScope
                    // The first delta is scrolled at once and is not added to the velocity
                    // trackers; only events received later are tracked.
                    val delta = logic.toFloat(logic.adjustDelta((deltaRef.element as DragDelta).offset))
                    val target = dispatcher.logic
                    // Turns the float back into an offset, adjusts it, scrolls by it, and reports
                    // the adjusted consumed amount back to dispatcher.logic.
                    target.applyConsumed(target.adjustDelta(scrollScope.scrollBy(1, target.adjustOffset(target.toOffset(delta)))))
                    // A delta flagged as last ends the drag right after its scroll.
                    if ((deltaRef.element as DragDelta).isLast) {
                        return Unit
                    }
                    val events = dispatcher.events
                    captured1 = scrollScope
                    captured0 = deltaRef
                    label = 1
                    // Suspends until the next event from dispatcher.events; scrollScope and
                    // deltaRef were parked first so the label 1 path can restore them.
                    received = Scopes.scoped(ReceiveTask(events, null, 15), this)
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    ref = deltaRef
                }
                // Each pass records the received event, feeds its position into both velocity
                // trackers at its timestamp, merges in at most one queued event, scrolls once by
                // the combined delta and stops when that delta is the last.
                while (true) {
                    ref.element = received
                    val current = deltaRef.element as DragDelta
                    val tracker = dispatcher.tracker
                    val time = current.time
                    val offset = current.offset
                    // 高 32 位是 x，低 32 位是 y
                    tracker.xAxis.add(Float.fromBits((offset shr 32).toInt()), time)
                    tracker.yAxis.add(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                    // poll returns an event only if one is already queued; merging it means two
                    // pending moves cause a single scroll, while both still reach the trackers.
                    val next = DragDispatcher.poll(dispatcher.events)
                    if (next != null) {
                        val nextTracker = dispatcher.tracker
                        val nextTime = next.time
                        val nextOffset = next.offset
                        nextTracker.xAxis.add(Float.fromBits((nextOffset shr 32).toInt()), nextTime)
                        nextTracker.yAxis.add(Float.fromBits((nextOffset and 0xffffffffL).toInt()), nextTime)
                        // The merged delta replaces the current one, so the isLast check below
                        // reads the merged value.
                        deltaRef.element = (deltaRef.element as DragDelta).merge(next)
                    }
                    val delta = logic.toFloat(logic.adjustDelta((deltaRef.element as DragDelta).offset))
                    val target = dispatcher.logic
                    target.applyConsumed(target.adjustDelta(scrollScope.scrollBy(1, target.adjustOffset(target.toOffset(delta)))))
                    if ((deltaRef.element as DragDelta).isLast) {
                        break
                    }
                    val events = dispatcher.events
                    captured1 = scrollScope
                    captured0 = deltaRef
                    label = 1
                    received = Scopes.scoped(ReceiveTask(events, null, 15), this)
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    ref = deltaRef
                }
                return Unit
            }
            7 -> {
                val job: Job
                val handle: Handle
                var failure: Throwable? = null
                if (label == 0) {
                    result.getOrThrow()
                    // The runner job is the Job of the receiver scope's context; it is stored in
                    // runnerJob and compared against it during cleanup.
                    job = Scopes.jobOf((captured1 as Scope).context())
                    val recomposer = captured2 as Recomposer
                    // The recomposer is claimed under stateLock: a recorded closeCause is
                    // rethrown, a state at or below ShuttingDown refuses to start, and a set
                    // runnerJob means another runner holds it; these throws come before anything
                    // is claimed or registered.
                    synchronized(recomposer.stateLock) {
                        val cause = recomposer.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((recomposer.state.getValue() as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        // Once claimed, deriveState must give null here; any other value goes to
                        // RuntimeErrors.raise.
                        if (recomposer.deriveState() != null) {
                            RuntimeErrors.raise("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // After the global snapshot is advanced, an apply observer for this recomposer
                    // is added by building a new list under SnapshotGlobals.lock; the Handle
                    // wrapping it is disposed during cleanup.
                    val observer = ApplyObserver(captured2 as Recomposer, 19)
                    SnapshotGlobals.advance(SnapshotGlobals.global)
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers = (SnapshotGlobals.applyObservers as Collection<Any?>) + observer
                    }
                    handle = Handle(observer, 7)
                    val info = (captured2 as Recomposer).info
                    // 以 CAS 方式把 info 加入运行中的有序集合
                    while (true) {
                        val running = Recomposer.running
                        val current = running.getValue()
                        var updated = current as OrderedSet
                        val end = EndMarker.instance
                        val links = updated.links
                        // Appends info as the new last element unless it is already present. An
                        // empty set gets info as both first and last, with end links on both
                        // sides; otherwise the old last is relinked to point forward to info. For
                        // example {A} becomes {A, info}, with A linked (its previous, info) and
                        // info linked (A, end).
                        if (!links.containsKey(info)) {
                            if (updated.isEmpty()) {
                                val map = links.put(info, Links(end, end))
                                updated = OrderedSet(info, info, map)
                            } else {
                                val last = updated.last
                                val lastLinks = links.get(last)!!
                                val previous = lastLinks.previous
                                val map = links.put(last, Links(previous, info)).put(info, Links(last, end))
                                val first = updated.first
                                updated = OrderedSet(first, info, map)
                            }
                        }
                        // If info was already present, updated is still current and no swap is
                        // needed; a failed compareAndSet means another thread changed the set, and
                        // the loop recomputes from the new value.
                        if (current !== updated && !running.compareAndSet(current, updated)) {
                            continue
                        }
                        // From here on a failure is stored rather than thrown, so the cleanup
                        // below always runs before it is rethrown.
                        try {
                            val owner = captured2 as Recomposer
                            // The known compositions are copied under stateLock, then every
                            // Invalidatable in their registries is invalidated before the
                            // RecomposeTask runs.
                            val compositions = synchronized(owner.stateLock) {
                                owner.knownCompositions()
                            }
                            val size = compositions.size
                            for (i in 0 until size) {
                                for (element in (compositions[i] as Composition).registry.items) {
                                    val scope = if (element is Invalidatable) element else null
                                    if (scope != null) {
                                        scope.invalidate()
                                    }
                                }
                            }
                            val block = captured3 as RunnerBlock
                            val context = captured4 as PlatformContext
                            val task = RecomposeTask(block, context, null, 4)
                            // job and handle overwrite the receiver slot and captured0, because
                            // the Scope is no longer needed and cleanup after resume needs both.
                            captured1 = job
                            captured0 = handle
                            label = 1
                            if (Scopes.scoped(task, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                        // The loop runs a single registration and repeats only after a failed
                        // swap.
                        break
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    handle = captured0 as Handle
                    job = captured1 as Job
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs on every exit after registration: the observer handle is disposed,
                // runnerJob is released only if it still belongs to this job, and info is
                // unregistered; any stored failure is rethrown afterwards.
                handle.dispose()
                val recomposer = captured2 as Recomposer
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    if (recomposer.deriveState() != null) {
                        RuntimeErrors.raise("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RecomposerInfo.unregister((captured2 as Recomposer).info)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            8 -> {
                val block = captured4 as Function0<Any?>
                // States: 0 for the first read, 1 after the first emit, 2 while waiting for a
                // change, 3 after emitting a changed value; collector, reader, changes and last
                // are parked in the slots before each suspension.
                val state = label
                val collector: Collector
                val reader: SnapshotReader
                val changes: EventSource
                var last: Any?
                if (state == 0) {
                    result.getOrThrow()
                    collector = captured3 as Collector
                    // A fresh reader with its own ObserverImpl and one channel named changes are
                    // created once per run and reused for every read of block.
                    reader = SnapshotReader(0)
                    reader.observer = ObserverImpl()
                    changes = Channels.create(1, null, null, 6)
                    last = null
                } else {
                    if (state != 1 && state != 2 && state != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    last = captured2
                    changes = captured1 as EventSource
                    reader = captured0 as SnapshotReader
                    collector = captured3 as Collector
                }
                try {
                    if (state == 0) {
                        // The first value is read and emitted unconditionally, before any change
                        // has been received.
                        last = reader.read(changes, block)
                        captured3 = collector
                        captured0 = reader
                        captured1 = changes
                        captured2 = last
                        label = 1
                        if (collector.emit(last, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.getOrThrow()
                    }
                    // A resume at label 2 skips to the loop, because the receive it waited on has
                    // just completed; labels 1 and 3 go through a receive first.
                    if (state != 2) {
                        captured3 = collector
                        captured0 = reader
                        captured1 = changes
                        captured2 = last
                        label = 2
                        // The received item is discarded; it only wakes the branch to read block
                        // again.
                        if (changes.receive(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The loop never exits normally; it ends only when a read, emit or receive
                    // throws, cancellation included.
                    while (true) {
                        val current = reader.read(changes, block)
                        // Only a value unequal to the last emitted one is emitted; reads of 1, 1,
                        // 2, for example, emit 1 and then 2.
                        if (current != last) {
                            captured3 = collector
                            captured0 = reader
                            captured1 = changes
                            // captured2 takes the new value before the emit, so a resume at label
                            // 3 already treats it as last.
                            captured2 = current
                            label = 3
                            if (collector.emit(current, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            last = current
                        }
                        captured3 = collector
                        captured0 = reader
                        captured1 = changes
                        captured2 = last
                        label = 2
                        if (changes.receive(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // 出错时注销观察者并释放
                    val observer = reader.observer as StateObserver?
                    if (observer != null) {
                        observer.unregister(changes)
                        observer.stop()
                    }
                    // The observer is read again after stopping; if it is gone, the manager counts
                    // as already disposed and Checks.fail is called.
                    val disposing = reader.observer as StateObserver?
                    if (disposing == null) {
                        Checks.fail("Called dispose on a manager that has been disposed of")
                    }
                    disposing.dispose()
                    // Clearing observer marks the reader as disposed, so disposing it a second
                    // time would reach the Checks.fail path.
                    reader.observer = null
                    throw e
                }
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Waits on the w_2 with a fixed minimum of STARTED and runs a StartedTask
                    // built from the two cells and two values through s0_2.i; Unit is returned
                    // once that call completes.
                    val lifecycle = captured0 as w_2
                    val minState = Lifecycle.State.STARTED
                    val firstCell = captured2 as StateCell
                    val secondCell = captured3 as StateCell
                    val firstValue = captured1 as MutableValue
                    val secondValue = captured4 as MutableValue
                    val task = StartedTask(firstCell, secondCell, firstValue, secondValue, null)
                    label = 1
                    if (s0_2.i(lifecycle, minState, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
