/*
 * Implements one function object that runs one of four unrelated bodies chosen by caseIndex. Each
 * body casts the four untyped captures, and in two of them the argument p, to the types it needs,
 * so mismatched captures fail with a ClassCastException when invoked. Case 0 opens a session
 * through an input service and publishes it in two places. Case 1 and the last case are per-step
 * callbacks that can stop their scope through a(). Case 2 advances a set of child animations from
 * a frame time.
 */
package app.coroutine

import ee.g
import kotlin.jvm.internal.Ref

/**
 * Any caseIndex outside 0..2 falls through to the else branch, so every other value selects the
 * delta-consuming body.
 */
class SwitchingLambda(val capture1: Any?, val capture2: Any?, val capture3: Any?, val capture4: Any?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val readerState = capture1 as j1_2
                val inputService = capture2 as x2.y_2
                val inputValue = capture3 as x2.x_2
                val options = capture4 as x2.k_2
                if (readerState.b()) {
                    val processor = readerState.d
                    val valueCallback = readerState.v
                    val actionCallback = readerState.w
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val editCallback = a4.c2_2(4, processor, valueCallback, sessionRef)
                    val platformService = inputService.a
                    platformService.c(inputValue, options, editCallback, actionCallback)
                    val session = x2.d0_2(inputService, platformService)
                    // The same session goes into the service's b reference and into readerState.e,
                    // so both point at the session just opened.
                    inputService.b.set(session)
                    // sessionRef starts out holding null and editCallback was built around it
                    // before the session existed, so any use of it by editCallback before this
                    // assignment finds null.
                    sessionRef.element = session
                    readerState.e = session
                }
                return p0_2()
            }
            1 -> {
                val animation = capture1 as m.c_2
                val state = capture2 as m.k_2
                val onUpdate = capture3 as ((Any?) -> Any?)?
                val stopped = capture4 as Ref.BooleanRef
                val scope = p as m.i_2
                m.d_2.t(scope, animation.c)
                val current = scope.e
                // If m.c_2.a returns a value other than the current one, the new value is written
                // to animation.c.b and state.b, onUpdate runs, the scope is stopped with a(), and
                // stopped is set so the caller can tell this ended the run; otherwise only
                // onUpdate runs.
                val adjusted = m.c_2.a(animation, current.value)
                if (adjusted != current.value) {
                    animation.c.b.value = adjusted
                    state.b.value = adjusted
                    onUpdate?.invoke(animation)
                    scope.a()
                    stopped.element = true
                } else {
                    onUpdate?.invoke(animation)
                }
                return Unit
            }
            2 -> {
                val overrideState = capture1 as r0.v0_2
                val transition = capture2 as m.g0_2
                val scaleRef = capture3 as Ref.FloatRef
                val scope = capture4 as ee.c0_2
                val frameTime = p as Long
                // A value held in overrideState replaces the frame time as the play time, but the
                // start-time reset below still uses the real frameTime.
                val overrideValue = overrideState.value as r0.k2?
                val playTime = if (overrideValue != null) (overrideValue.value as Number).toLong() else frameTime
                val startTime = transition.c
                val animations = transition.a
                var i = 0
                // The run restarts when no start time is recorded yet (Long.MIN_VALUE) or the
                // scale from m.d_2.o has changed since the last frame: the start becomes this
                // frame and every item is flagged to take a fresh start of its own.
                if (startTime == Long.MIN_VALUE || scaleRef.element != m.d_2.o(scope.g())) {
                    transition.c = frameTime
                    val items = animations.a
                    val count = animations.c
                    for (index in 0 until count) {
                        (items[index] as m.e0_2).f = true
                    }
                    scaleRef.element = m.d_2.o(scope.g())
                }
                val scale = scaleRef.element
                // A scale of zero skips the division below, and every item jumps straight to its
                // target d.c and stays flagged for restart.
                if (scale == 0.0f) {
                    val items = animations.a
                    val count = animations.c
                    while (i < count) {
                        val item = items[i] as m.e0_2
                        val target = item.d.c
                        item.c.value = target
                        item.f = true
                        i++
                    }
                } else {
                    // Elapsed time is divided by the scale and truncated, e.g. play time 1000,
                    // start 400 and scale 2.0 give scaledTime 300.
                    val scaledTime = ((playTime - transition.c) / scale).toLong()
                    val items = animations.a
                    val count = animations.c
                    var allFinished = true
                    for (index in 0 until count) {
                        val item = items[index] as m.e0_2
                        if (!item.e) {
                            item.x.b.value = false
                            // An item flagged by a restart takes the current scaled time as its
                            // own start w, so its elapsed time counts from zero.
                            if (item.f) {
                                item.f = false
                                item.w = scaledTime
                            }
                            val elapsed = scaledTime - item.w
                            val newValue = item.d.b(elapsed)
                            item.c.value = newValue
                            // Once e is set, the item is skipped on later frames and keeps its
                            // last value.
                            item.e = item.d.g(elapsed)
                        }
                        if (!item.e) {
                            allFinished = false
                        }
                    }
                    // d stays true while at least one item is unfinished and turns false once all
                    // report finished.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            else -> {
                val consumed = capture1 as Ref.FloatRef
                val logic = capture2 as q.z1_2
                val scrollScope = capture3 as q.y2_2
                val shouldStop = capture4 as v1_2
                val scope = p as m.i_2
                // delta is the part of the scope's value not yet consumed, e.g. value 30 with 12
                // consumed gives 18.
                val delta = (scope.e.value as Number).toFloat() - consumed.element
                if (!q.a2_2.a(delta)) {
                    // When q.a2_2.a is false for delta, the delta goes to logic.e; if q.a2_2.a is
                    // also false for what logic.e leaves over, the scope stops at once without
                    // counting the delta, otherwise the whole delta is added to consumed.
                    if (!q.a2_2.a(delta - logic.e(scrollScope, delta))) {
                        scope.a()
                        return Unit
                    }
                    consumed.element += delta
                }
                // shouldStop is checked against the running total after every step, including
                // steps where nothing was added.
                if (shouldStop.invoke(consumed.element) as Boolean) {
                    scope.a()
                }
                return Unit
            }
        }
    }
}
