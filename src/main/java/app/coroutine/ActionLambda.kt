/*
 * Packs four one-argument callbacks into one class: caseId picks the body, value is a Float
 * parameter, and target and other are cast to the types that body needs. The first two
 * constructors fix caseId to 0 and 2. The general constructor takes caseId directly, and it is the
 * only way to reach case 1 and the frame-driven else case. Each call casts p1 to the receiver type
 * its case expects and returns Unit.
 */
package app.coroutine

import com.garbetec.assistant.knowledge.store.DatasetEntity
import app.knowledge.SessionState
import app.motion.d6_2
import app.motion.I
import q.q3_2
import kotlin.math.roundToLong

class ActionLambda : Function1<Any?, Any?> {
    val caseId: Int
    val value: Float
    val target: Any?
    val other: Any?

    constructor(value: Float, target: o1.f_2, other: o1.l_2) {
        caseId = 0
        this.value = value
        this.target = target
        this.other = other
    }

    constructor(target: f2.f1_2, other: d6_2, value: Float) {
        this.caseId = 2
        this.target = target
        this.other = other
        this.value = value
    }

    constructor(target: Any?, value: Float, other: Any?, caseId: Int) {
        this.caseId = caseId
        this.target = target
        this.value = value
        this.other = other
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val translationX = value
                val path = target as o1.f_2
                val brush = other as o1.l_2
                val drawScope = p1 as h2.h0_2
                drawScope.a()

                val canvasScope = drawScope.a
                val drawContext = canvasScope.b

                // The value from u() is saved before the transform calls and handed back to
                // j8.l_2.u in finally, so that step runs even when drawing the path throws.
                val previousSize = drawContext.u()
                drawContext.o().o()

                try {
                    val transform = drawContext.b as ka.c_2
                    transform.u(translationX, 0.0f)
                    transform.s(45.0f, 0L)

                    canvasScope.e(path, brush)
                } finally {
                    j8.l_2.u(drawContext, previousSize)
                }
            }

            1 -> {
                val status = target as SessionState
                val detail = other as String
                val entity = p1 as DatasetEntity

                // All four fields are set on every call. error is always cleared to null, and
                // status is stored by its enum name.
                entity.status = status.name
                entity.progress = value
                entity.statusDetail = detail
                entity.error = null
            }

            2 -> {
                val placeable = target as f2.f1_2
                val holder = other as d6_2
                val placementScope = p1 as f2.e1_2

                val offset = holder.I
                // holder.I takes priority over value whenever it is non-null. toInt truncates
                // toward zero, so 12.7 places at 12 and -3.9 at -3, always with 0 as the second
                // coordinate.
                val position = if (offset != null) (offset.d() as Number).toFloat() else value

                f2.e1_2.k(placementScope, placeable, position.toInt(), 0)
            }

            else -> {
                val scroller = target as q3_2
                val onDelta = other as (Any?) -> Any?

                val frameTime = p1 as Long

                // Long.MIN_VALUE marks that no frame has been seen yet. The first frame sets b to
                // its own time, so its elapsed time is 0.
                if (scroller.b == Long.MIN_VALUE) {
                    scroller.b = frameTime
                }

                val remaining = scroller.e
                val remainingVector = m.l_2(remaining)
                val durationScale = value
                val zero = q3_2.f

                // Without a scale the whole animation is played at once
                val elapsedTime = if (durationScale == 0f) {
                    scroller.a.b(m.l_2(remaining), zero, scroller.c)
                } else {
                    ((frameTime - scroller.b) / durationScale).roundToLong()
                }

                // b is reset to frameTime on every call, so the elapsed time covers a single
                // frame. For example, 16000000 since the last frame at scale 2 gives 8000000.
                val newValue = (scroller.a.f(elapsedTime, remainingVector, zero, scroller.c) as m.l_2).a
                scroller.c = scroller.a.d(elapsedTime, remainingVector, zero, scroller.c) as m.l_2
                scroller.b = frameTime

                // delta is the old remaining amount minus the new one. If e goes from 100 to 60,
                // onDelta receives 40 and e keeps 60.
                val delta = scroller.e - newValue
                scroller.e = newValue
                onDelta.invoke(delta)
            }
        }
        return Unit
    }
}
