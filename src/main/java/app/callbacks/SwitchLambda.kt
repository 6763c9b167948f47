/*
 * Runs one of thirty unrelated bodies, chosen by the integer kind given at construction. Each body
 * casts the fixed receiver and the per-call argument to the types it needs. There is no shared
 * state between kinds: every body reads or mutates only its own receiver and argument, and then
 * returns Unit, a Boolean, a number, a string or a built object. Kind and receiver must be paired
 * correctly by whoever constructs the object, because a mismatch only surfaces as a
 * ClassCastException on the first invoke.
 */
package app.callbacks

import android.graphics.drawable.Drawable
import android.util.Log

import com.garbetec.assistant.knowledge.store.DatasetEntity

import app.audio.ChunkBuffer
import app.gemini.LiveSession

import java.io.File
import java.util.Base64

import app.motion.a5_2

import org.json.JSONArray
import org.json.JSONObject

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Function object whose body is selected by [kind]; [receiver] is the object
 * that the selected body works on.
 */
class SwitchLambda(
    val kind: Int,
    val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") dummy: Any?,
) : (Any?) -> Any? {
    /**
     * Every branch returns from inside the when, so nothing runs after it. The argument's expected
     * type changes with kind, and an argument of the wrong type throws at the cast instead of
     * being skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 28, including negative values, falls through to the final else
        // branch.
        when (kind) {
            0 -> {
                val result = receiver as w0_2
                val ref = result.j
                // Kind 0 treats a null argument as normal completion. In that case only the
                // cleanup below runs, and a non-null throwable is wrapped in j1_2 and passed to
                // result.h first.
                val e = p1 as Throwable?
                if (e != null) {
                    result.h.n(j1_2(e))
                }
                // The value in j is read only when it has been set, so close is never attempted on
                // an unassigned reference.
                if (ref.isInitialized()) {
                    ref.value.close()
                }
                return Unit
            }
            1 -> {
                val result = receiver as je.d_2
                val file = p1 as File
                // Kind 1 builds a new r1_2 on every call, pairing the file with a value derived
                // from the receiver. Nothing is cached between calls.
                return r1_2(a.a_2.t(result), file)
            }
            2 -> {
                val result = receiver as m0.o_2
                val param = p1
                (param as p2.x_2).b(m0.m0_2.c, m0.l0_2(b0.w0_2.Cursor, result.a(), m0.k0_2.Middle, true))
                return Unit
            }
            3 -> {
                val result = receiver as b0.l2_2
                val param = p1
                // Kind 3 clamps the requested delta so that a2 stays within 0 and b4.g(). For
                // example, with a2 at 80, b4 at 100 and f of 30, pxMax is 110, so f becomes 20 and
                // a2 ends at 100. With f of -90, f becomes -80 and a2 ends at 0.
                var f = (param as Float)
                val a2 = result.a
                val pxMax = a2.g() + f
                val b4 = result.b
                if (pxMax > b4.g()) {
                    f = b4.g() - a2.g()
                } else if (pxMax < 0f) {
                    f = -a2.g()
                }
                a2.h(a2.g() + f)
                // Only the portion actually applied is returned, so callers can tell how much of
                // their delta was consumed.
                return f
            }
            4 -> {
                val result = receiver as LiveSession
                val param = p1
                val bytes = param as ByteArray
                val ws = result.webSocket
                // ok stays false when there is no socket, so a missing connection is logged the
                // same way as a refused send.
                var ok = false
                if (ws != null) {
                    val audio = JSONObject()
                        .put("mimeType", "audio/pcm;rate=16000")
                        .put("data", Base64.getEncoder().encodeToString(bytes))
                    // The message has the shape realtimeInput, then audio, then mimeType plus
                    // base64 data, and it declares 16 kHz PCM.
                    val body = JSONObject().put("realtimeInput", JSONObject().put("audio", audio))
                    ok = ws.send(body.toString())
                }
                // The counter increases even when nothing was sent, so it counts chunks offered,
                // not chunks delivered.
                result.micChunksSent++
                val n = result.micChunksSent
                // Logging is throttled to every 250th chunk, for example the 250th and the 500th.
                // Every failed or unsent chunk is logged regardless.
                if (n % 250 == 0 || !ok) Log.i("GeminiLiveClient", "mic chunks sent=$n accepted=$ok")
                return Unit
            }
            5 -> {
                val result = receiver as ChunkBuffer
                val param = p1
                val bytes = param as ByteArray
                // Forwards the chunk when ready, otherwise keeps at most 300 buffered chunks.
                synchronized(result) {
                    // The forward target runs while this lock is held, so it must not wait on
                    // another thread that needs the same monitor.
                    if (result.ready) (result.sender as SwitchLambda).invoke(bytes)
                    else {
                        val queue = result.queue
                        queue.addLast(bytes)
                        val queue2 = result.queue
                        // Trimming happens right after each add, so the queue never exceeds 300.
                        // After 301 adds with ready false, it holds chunks 2 through 301.
                        if (queue2.size > 300) queue2.removeFirst()
                    }
                }
                return Unit
            }
            6 -> {
                val result = receiver as e1.e_2
                val send = result.c
                // A missing sender counts as success, so kind 6 returns true when c is null.
                return if (send != null) send.d(p1) else true
            }
            7 -> {
                val result = receiver as f1.w_2
                // The lock on g makes the check-then-create of the mutex atomic. Two callers
                // therefore cannot each create and register a separate one.
                synchronized(result.g) {
                    // Both i and its key b must already be non-null, or the !! operators throw.
                    val state = result.i!!
                    val key = state.b!!
                    val min = state.d
                    var mutationMutex = state.c
                    // The mutex is created at most once per state object. It is stored in state.c
                    // and registered in state.f under the key before first use.
                    if (mutationMutex == null) {
                        mutationMutex = j.c0_2()
                        state.c = mutationMutex
                        state.f.m(key, mutationMutex)
                    }
                    state.b(p1, min, key, mutationMutex)
                }
                return Unit
            }
            8 -> {
                val result = receiver as Drawable
                val param = p1
                val scope = param as q1.d_2
                // Kind 8 draws the receiver drawable into the scope's canvas, wrapped through
                // o1.d_2.a.
                val canvas = scope.G().o()
                // The scope size packs width as float bits in the high 32 bits and height in the
                // low 32 bits. The bounds truncate both, so a width of 100.7 gives a right edge of
                // 100.
                result.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.d() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.d() and 0xffffffffL).toInt()).toInt(),
                )
                result.draw(o1.d_2.a(canvas))
                return Unit
            }
            9 -> {
                val result = receiver as h0.c_2
                val param = p1
                result.G.invoke(param as d0.a_2, h2.k_2.h(result, i2.j0_2.b))
                return Unit
            }
            10 -> {
                val result = receiver as d0.a_2
                val param = p1
                (param as (d0.a_2) -> Any?).invoke(result)
                return Unit
            }
            11 -> {
                val result = receiver as SwitchLambda
                val param = p1
                // Any argument that is not an h0.a_2 aborts with this exception rather than being
                // skipped.
                if (param !is h0.a_2) throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                result.invoke(param.E)
                // Kind 11 always returns true after handing the node's E to the receiver function.
                return true
            }
            12 -> {
                val result = receiver as AbstractCollection<*>
                val param = p1
                // Kind 12 substitutes a marker for a collection that contains itself, so building
                // its string cannot recurse forever.
                return if (param === result) "(this Collection)" else param.toString()
            }
            13 -> {
                val result = receiver as AbstractMap<*, *>
                val param = p1
                val sb = StringBuilder()
                val entry = param as Map.Entry<*, *>
                // Kind 13 applies the same self-reference guard separately to the key and to the
                // value. A map stored under its own key prints the marker on that side only.
                sb.append(if (entry.key === result) "(this Map)" else entry.key.toString())
                sb.append('=')
                sb.append(if (entry.value === result) "(this Map)" else entry.value.toString())
                return sb.toString()
            }
            14 -> {
                val result = receiver as i0.c_2
                return b0.o0_2(result, 5)
            }
            15 -> {
                val result = receiver as JSONArray
                val param = p1
                // getJSONObject throws when the index is out of range or the element is not an
                // object. optString yields an empty string when "text" is absent.
                return result.getJSONObject(param as Int).optString("text")
            }
            16 -> {
                val result = receiver as k0.u_2
                val param = p1
                result.a(param as x2.g_2)
                return Unit
            }
            17 -> {
                val result = receiver as Ref.IntRef
                val param = p1
                val entity = param as DatasetEntity
                // Kind 17 copies the incremented count into the IntRef, so the caller can read the
                // new attempt number after this block runs. For example, 2 becomes 3.
                entity.attempts = entity.attempts + 1
                result.element = entity.attempts
                return Unit
            }
            18 -> {
                val result = receiver as (Any?, Any?) -> Any?
                val param = p1
                val ref = m.d_2.j
                val p = param as m.i_2
                result.invoke(p.e.value, ref.b.invoke(p.f))
                return Unit
            }
            19 -> {
                val result = receiver as m0.TextFieldSelectionManager
                val param = p1
                val w = param as b2.w_2
                val n = w.c
                val manager = result.d as m0.d1_2
                // Kind 19 handles the event only when all three hold: k() is true, the text in n()
                // is non-empty, and d has a non-null d(). Only then is w.a() called.
                val handled = if (manager.k() && manager.n().a.b.length != 0 && manager.d?.d() != null) {
                    result.q(manager.n(), n, false, m0.a0_2.d)
                    true
                } else {
                    false
                }
                if (handled) {
                    w.a()
                }
                return Unit
            }
            20 -> {
                val result = receiver as ma.l0_2
                val param = p1
                val x = param as androidx.datastore.core.CorruptionException
                // Kind 20 logs the exception and returns a fresh ma.k0_2 built from
                // result.a.a(null) and two nulls in place of the unreadable data.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", x)
                return ma.k0_2(result.a.a(null), null, null)
            }
            21 -> {
                // Kind 21 ignores both receiver and argument and always yields 2000L.
                return 2000L
            }
            22 -> {
                val result = receiver as ne.c_2
                result.g(null)
                return Unit
            }
            23 -> {
                val result = receiver as o.s_2
                val param = p1
                val drawScope = param as l1.c_2
                val inlineStrokeWidth = result.H
                val drawResult: w6.i_2
                // Kind 23 draws a border. Nothing is drawn, and m0.n0_2(3) is used instead, when
                // the pixel stroke width is negative or the smaller side of the size is not
                // positive.
                if (drawScope.b() * inlineStrokeWidth >= 0f && n1.e_2.b(drawScope.a.d()) > 0f) {
                    // A width H equal to 0 is drawn as a 1 px stroke. Otherwise density times H is
                    // rounded up, so density 2.5 and H of 1 give 3 px.
                    val strokeWidthPx = if (e3.f_2.b(result.H, 0f)) 1f else Math.ceil((drawScope.b() * result.H).toDouble()).toFloat()
                    val minDimension = n1.e_2.b(drawScope.a.d())
                    // cornerRadiusLocal holds the stroke width capped at half the smaller side,
                    // rounded up. For a 100 by 3 area with a 3 px stroke, the cap is ceil(1.5),
                    // which is 2.
                    val cornerRadiusLocal = Math.min(strokeWidthPx, Math.ceil((minDimension / 2f).toDouble()).toFloat())
                    val halfStroke = cornerRadiusLocal / 2f
                    // Offsets and sizes are two floats packed into one Long (x in the high bits).
                    val center = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The stroked shape is inset by half the stroke on every side, so the outer
                    // edge of the line lies on the bounds. For 100 by 50 with a 4 px stroke,
                    // center is (2, 2) and size is 96 by 46.
                    val insetWidth = Float.fromBits((drawScope.a.d() shr 32).toInt()) - cornerRadiusLocal
                    val insetHeight = Float.fromBits((drawScope.a.d() and 0xffffffffL).toInt()) - cornerRadiusLocal
                    val size = (insetHeight.toRawBits().toLong() and 0xffffffffL) or (insetWidth.toRawBits().toLong() shl 32)
                    val doubledStroke = cornerRadiusLocal * 2f
                    // When twice the stroke exceeds the smaller side, the stroke would cover
                    // everything, so the outline is filled instead. In the 100 by 3 example, 4 is
                    // greater than 3.
                    val drawEntireCanvas = doubledStroke > n1.e_2.b(drawScope.a.d())
                    val studOutline = result.J.a(drawScope.a.d(), drawScope.a.layoutDirection, drawScope)
                    if (studOutline is o1.f0_2) {
                        val shader = result.I
                        val path = studOutline.f
                        if (drawEntireCanvas) {
                            // A generic outline path is filled directly when the stroke covers
                            // everything.
                            drawResult = drawScope.a(t1_2(26, studOutline, shader))
                        } else {
                            val config: Int
                            val colorFilter: o1.l_2?
                            if (shader != null) {
                                colorFilter = o1.l_2(5, o1.s_2.b(1f, shader.a))
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = path.d()
                            val top = bounds.b
                            val left = bounds.a
                            // The cache object G and its path d are created lazily and then reused
                            // on every later draw, so their contents are overwritten each time.
                            if (result.G == null) {
                                result.G = o.p_2()
                            }
                            val cacheParam = result.G!!
                            var borderPath = cacheParam.d
                            if (borderPath == null) {
                                borderPath = o1.k_2.a()
                                cacheParam.d = borderPath
                            }
                            borderPath.g()
                            o1.i_2.b(borderPath, bounds)
                            // borderPath is first reset, then set to the path's bounding
                            // rectangle, then combined with the outline path using operation 0.
                            borderPath.f(borderPath, path, 0)
                            val imageRef = Ref.ObjectRef<o1.f_2>()
                            val pathWidth = Math.ceil((bounds.c - left).toDouble()).toFloat().toInt()
                            val pathSize = (Math.ceil((bounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or (pathWidth.toLong() shl 32)
                            val cache = result.G!!
                            val cachedImage = cache.a
                            val cachedCanvas = cache.b
                            val currentConfig = if (cachedImage != null) o1.b0_2(cachedImage.a()) else null
                            // A cached bitmap whose config value is 0 is accepted for either
                            // requested config. Any other cached config must equal the requested
                            // one.
                            val configMatches = if (currentConfig == null || currentConfig.a != 0) {
                                val currentConfig2 = if (cachedImage != null) o1.b0_2(cachedImage.a()) else null
                                currentConfig2 != null && config == currentConfig2.a
                            } else {
                                true
                            }
                            val imageBitmap: o1.f_2
                            val canvas: o1.c_2
                            // The cached bitmap and canvas are reused only when both exist, the
                            // rounded-up path size fits within the bitmap's width and height, and the config
                            // matches. Otherwise a new bitmap sized to the rounded-up path bounds
                            // replaces them.
                            if (cachedImage != null && cachedCanvas != null &&
                                !((pathSize shr 32).toInt() > cachedImage.a.width) &&
                                !((pathSize and 0xffffffffL).toInt() > cachedImage.a.height) &&
                                configMatches
                            ) {
                                imageBitmap = cachedImage
                                canvas = cachedCanvas
                            } else {
                                imageBitmap = o1.z_2.f((pathSize shr 32).toInt(), (pathSize and 0xffffffffL).toInt(), config)
                                cache.a = imageBitmap
                                canvas = o1.z_2.a(imageBitmap)
                                cache.b = canvas
                            }
                            var canvasParam = cache.c
                            if (canvasParam == null) {
                                canvasParam = q1.b_2()
                                cache.c = canvasParam
                            }
                            val drawContext = canvasParam.b
                            val drawParams = canvasParam.a
                            val drawSize = f7.a_2.O(pathSize)
                            val layoutDirection = drawScope.a.layoutDirection
                            val prevDensity = drawParams.a
                            val prevLayoutDirection = drawParams.b
                            val prevCanvas = drawParams.c
                            val prevSize = drawParams.d
                            // The shared drawing parameters are temporarily pointed at this scope,
                            // direction, offscreen canvas and size. The previous values are
                            // restored afterwards, so the cached q1.b_2 can be reused.
                            drawParams.a = drawScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            canvas.o()
                            q1.d_2.B(canvasParam, o1.s_2.b, 0L, drawSize, 0f, 58)
                            val translateX = -left
                            val translateY = -top
                            (drawContext.b as ka.c_2).u(translateX, translateY)
                            try {
                                // The outline is stroked at twice the width before the border path
                                // is drawn.
                                q1.d_2.o(canvasParam, studOutline.f, shader, 0f, q1.h_2(doubledStroke, 0f, 0, 0, 30), 52)
                                // The scale grows the canvas by one pixel in each dimension, for
                                // example 101/100 for a width of 100, about the pivot from X().
                                val scaleX = (Float.fromBits((canvasParam.d() shr 32).toInt()) + 1f) /
                                    Float.fromBits((canvasParam.d() shr 32).toInt())
                                val scaleY = (Float.fromBits((canvasParam.d() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((canvasParam.d() and 0xffffffffL).toInt())
                                val pivot = canvasParam.X()
                                val previousSize = drawContext.u()
                                drawContext.o().o()
                                try {
                                    drawContext.b.t(scaleX, scaleY, pivot)
                                    q1.d_2.o(canvasParam, borderPath, shader, 0f, null, 28)
                                } finally {
                                    drawContext.o().l()
                                    drawContext.G(previousSize)
                                }
                            } finally {
                                drawContext.b.u(-translateX, -translateY)
                            }
                            canvas.l()
                            drawParams.a = prevDensity
                            drawParams.b = prevLayoutDirection
                            drawParams.c = prevCanvas
                            drawParams.d = prevSize
                            // prepareToDraw is called on the platform bitmap before the image is
                            // handed to kb.q_2 through imageRef, together with the bounds, size
                            // and filter.
                            imageBitmap.a.prepareToDraw()
                            imageRef.element = imageBitmap
                            drawResult = drawScope.a(kb.q_2(bounds, imageRef, pathSize, colorFilter))
                        }
                    } else if (studOutline is o1.h0_2) {
                        val shader = result.I
                        val roundRect = studOutline.f
                        // When t5.t_2.z accepts the rounded rectangle, it is stroked directly with
                        // its first corner radius and the inset geometry, with no path work.
                        if (t5.t_2.z(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = q1.h_2(cornerRadiusLocal, 0f, 0, 0, 30)
                            drawResult = drawScope.a(o.r_2(drawEntireCanvas, shader, cornerRadius, halfStroke, cornerRadiusLocal, center, size, stroke))
                        } else {
                            if (result.G == null) {
                                result.G = o.p_2()
                            }
                            val cacheParam = result.G!!
                            var borderPath = cacheParam.d
                            if (borderPath == null) {
                                borderPath = o1.k_2.a()
                                cacheParam.d = borderPath
                            }
                            borderPath.g()
                            o1.i_2.c(borderPath, roundRect)
                            // Unless the stroke covers everything, an inner rounded rectangle
                            // inset by the stroke width is combined with the outer one using
                            // operation 0.
                            if (!drawEntireCanvas) {
                                val innerPath = o1.k_2.a()
                                val innerRight = roundRect.b() - cornerRadiusLocal
                                val innerBottom = roundRect.a() - cornerRadiusLocal
                                // Each inner radius is derived from the stroke width and the
                                // matching outer corner through o.n_2.u. They are passed as
                                // top-left, top-right, bottom-right, bottom-left.
                                val topLeftRadius = o.n_2.u(cornerRadiusLocal, roundRect.e)
                                val topRightRadius = o.n_2.u(cornerRadiusLocal, roundRect.f)
                                val bottomLeftRadius = o.n_2.u(cornerRadiusLocal, roundRect.h)
                                val bottomRightRadius = o.n_2.u(cornerRadiusLocal, roundRect.g)
                                o1.i_2.c(
                                    innerPath,
                                    n1.d_2(cornerRadiusLocal, cornerRadiusLocal, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius),
                                )
                                borderPath.f(borderPath, innerPath, 0)
                            }
                            drawResult = drawScope.a(t1_2(25, borderPath, shader))
                        }
                    } else {
                        if (studOutline !is o1.g0_2) {
                            // Any outline that is not one of the three handled types throws
                            // a8.b0_2(5).
                            throw a8.b0_2(5)
                        }
                        val shader = result.I
                        // A plain rectangle is filled over the full size when the stroke covers
                        // everything. Otherwise it is stroked with the inset offset and size.
                        val offset = if (drawEntireCanvas) 0L else center
                        val rectSize = if (drawEntireCanvas) drawScope.a.d() else size
                        val style: q1.e_2 = if (drawEntireCanvas) q1.g_2.a else q1.h_2(cornerRadiusLocal, 0f, 0, 0, 30)
                        drawResult = drawScope.a(o.q_2(shader, offset, rectSize, style))
                    }
                } else {
                    drawResult = drawScope.a(m0.n0_2(3))
                }
                return drawResult
            }
            24 -> {
                val result = receiver as o.w1_2
                val param = p1
                var v = (param as Float)
                // Kind 24 adds the leftover fraction f to the new delta, clamps the target to 0
                // through e.g(), and applies only the rounded integer part.
                val deltaWithLimit = result.a.g() + v + result.f
                val prevValue = deltaWithLimit.coerceIn(0f, result.e.g().toFloat())
                val possibleValue = deltaWithLimit == prevValue
                v = prevValue - result.a.g()
                val deltaToApply = Math.round(v)
                result.a.h(result.a.g() + deltaToApply)
                // The fraction left over is kept for the next call. For example, a of 10, f of 0.3
                // and a delta of 2.4 give a target of 12.7, so 3 is applied, a becomes 13 and f
                // becomes -0.3.
                result.f = v - deltaToApply
                // The original delta is returned unless clamping occurred. In that case the
                // clamped amount is returned: with a of 98, a maximum of 100 and a delta of 5, the
                // result is 2.
                return if (!possibleValue) v else param
            }
            25 -> {
                val result = receiver as m.c_2
                val l0 = p1 as o1.l0_2
                val floatValue = (result.d() as Number).toFloat()
                val progressInDistanceRange = o0.k2.d(l0, floatValue)
                val totalDistancePx = o0.k2.e(l0, floatValue)
                // A total distance of zero counts as fully complete, which avoids a division by
                // zero. Otherwise the result is progress divided by total, so 30 over 120 gives
                // 0.25.
                val percent = if (totalDistancePx == 0f) 1f else progressInDistanceRange / totalDistancePx
                l0.j(percent)
                l0.r(o0.k2.c)
                return Unit
            }
            26 -> {
                val dialog = receiver as o0.t1_2
                dialog.show()
                // Kind 26 shows the dialog before building the returned object around it.
                return b0.o0_2(dialog, 7)
            }
            27 -> {
                val result = receiver as o0.p0_2
                val param = p1
                val density = param as e3.c_2
                val currentOffset = result.b.f.g()
                // Kind 27 prefers the current offset rounded to an int, so 12.6 gives 13. When
                // that offset is NaN, it uses 0 if c() holds, or the negated value from density.R
                // otherwise.
                val offset = if (!currentOffset.isNaN()) currentOffset.roundToInt() else if (result.c()) 0 else -density.R(o0.m0_2.b)
                // The x offset is packed into the high 32 bits, with y fixed at 0.
                return e3.j_2((offset.toLong() shl 32) or (0L and 0xffffffffL))
            }
            28 -> {
                val result = receiver as a5_2
                // Kind 28 returns true only when the argument's a field equals the receiver.
                return (p1 as o0.s0_2).a == result
            }
            else -> {
                val result = receiver as s2.k0_2
                val param = p1
                var drawParams = param as s2.e_2
                val renderer = drawParams.a
                // In the final branch, a renderer with no b yet is copied with the receiver
                // attached. An l_2 renderer returns at once. Any other renderer, or one already
                // attached, passes through unchanged.
                if (renderer is s2.l_2 && renderer.b == null) {
                    return s2.e_2.a(drawParams, s2.l_2(renderer.a, result), 0, 14)
                }
                if (renderer is s2.k_2 && renderer.b == null) {
                    drawParams = s2.e_2.a(drawParams, s2.k_2(renderer.a, result), 0, 14)
                }
                return drawParams
            }
        }
    }

    /**
     * The secondary constructor takes the receiver first and always passes null for the unused
     * third parameter.
     */
    constructor(receiver: Any?, kind: Int) : this(kind, receiver, null)
}
