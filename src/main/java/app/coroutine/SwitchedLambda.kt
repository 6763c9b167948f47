/*
 * Bundles many small zero-argument actions into one callable type: each instance carries an
 * integer opcode plus two untyped slots, and invoke switches on the opcode, casts target and
 * payload to the types that branch expects, and runs it. A caller must pair each opcode with
 * matching argument types, because a mismatch only shows up as a ClassCastException when invoke
 * runs. The branches range from guarded state writes and coroutine launches to opening links,
 * copying styled text to the clipboard, locating a value in a slot table, and building a
 * name-to-index map of serializer element names. Any opcode without its own case falls through to
 * that name-map branch.
 */
package app.coroutine

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.view.textclassifier.TextClassification
import app.knowledge.Block
import app.knowledge.LibraryImage
import app.license.LicenseProfile
import app.setup.Activation
import app.setup.SetupEvent
import app.setup.SetupViewModel
import app.documents.ui.Draft
import app.documents.ui.LibraryViewModel
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID
import b0.w0_2
import s2.q1_2
import s2.s2_2

/**
 * The opcode selects the branch, and target and payload are stored exactly as given. They are cast
 * only inside invoke, so one instance can be invoked repeatedly with the same pair.
 */
class SwitchedLambda(
    val opcode: Int,
    val target: Any?,
    val payload: Any?
) : () -> Any? {
    /**
     * Fixes the opcode at 2 and stores range as target and uriHandler as payload; the scope
     * argument is not stored anywhere.
     */
    constructor(scope: s2_2, range: s2.e_2, uriHandler: i2.r0_2) : this(2, range, uriHandler)
    /**
     * Fixes the opcode at 13, so invoke launches block in the given scope.
     */
    constructor(scope: ee.c0_2, block: suspend () -> Unit) : this(13, scope, block)

    /**
     * Most branches return Unit. Opcode 1 returns text or its fallback, 5 and 6 return preference
     * storage, 8, 11, 14 and 18 return computed values, 17 and 20 return true, and the default
     * branch returns the name map.
     */
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                val newValue = target as x2.x_2
                val state = payload as r0.v0_2
                // Writes only when the b fields differ by s2.l0_2.b or the c fields differ, so a
                // value equal to the current one leaves state untouched.
                if (!s2.l0_2.b(newValue.b, (state.value as x2.x_2).b) ||
                    newValue.c != (state.value as x2.x_2).c
                ) {
                    state.value = newValue
                }
                return Unit
            }

            1 -> {
                val linkScope = target as s2_2?
                val fallback = payload as s2.g_2
                // A null scope yields the fallback unchanged, and no updaters run.
                return if (linkScope == null) {
                    fallback
                } else {
                    val updaters = linkScope.c
                    // With no updaters the stored b is reused as is. Otherwise each updater runs
                    // in list order on a builder seeded from b, and the builder's final b becomes
                    // the new text.
                    val text = if (updaters.isEmpty()) linkScope.b
                    else {
                        val builder = q1_2(linkScope.b)
                        val size = updaters.size
                        for (i in 0 until size) {
                            @Suppress("UNCHECKED_CAST")
                            (updaters[i] as (Any?) -> Any?).invoke(builder)
                        }
                        builder.b
                    }
                    // Caches the result back into the scope so later calls reuse the updated text;
                    // when that text is null, the fallback is returned instead.
                    linkScope.b = text
                    text ?: fallback
                }
            }

            2 -> {
                val range = target as s2.e_2
                val uriHandler = payload as i2.r0_2
                val annotation = range.a as s2.m_2
                // Only annotations of type s2.l_2 lead to an activity start; any other annotation
                // type does nothing.
                if (annotation is s2.l_2) {
                    try {
                        val url = annotation.a as String
                        try {
                            val context = uriHandler.a
                            val uri = Uri.parse(url)
                            // A missing handler activity is rethrown as an
                            // IllegalArgumentException naming the URL. The outer catch then drops
                            // it, so a link with no handler ends without any effect.
                            context.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (e: ActivityNotFoundException) {
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (_: IllegalArgumentException) {
                    }
                }
                return Unit
            }

            3 -> {
                val workManager = target as t5.r_2
                val uuid = payload as UUID
                val database = workManager.g
                // The aa.f_2 action built with opcode 5 runs through the database's o method
                // before t5.h_2.b is called with f, g and i.
                database.o(aa.f_2(5, workManager, uuid))
                t5.h_2.b(workManager.f, workManager.g, workManager.i)
                return Unit
            }

            // Replaces c on the target with the payload function without calling it.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as c.g_2).c = payload as () -> Any?
                return Unit
            }

            // Mode 0 passed to getSharedPreferences is Context.MODE_PRIVATE.
            5 -> return (target as Context).getSharedPreferences(payload as String, 0)
            6 -> {
                val context = target as Context
                val name = (payload as e4.a_2).a
                // The file name is the a field plus a fixed suffix, so a name of settings becomes
                // settings.preferences_pb.
                return f7.a_2.n(context, "$name.preferences_pb")
            }

            // Runs the payload function immediately and stores its result in the ref, so the
            // caller can read the result once invoke returns.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = (payload as () -> Any?).invoke()
                return Unit
            }

            // The payload function's result is passed through J on the target and then through
            // a.a_2.I, and the packed value is wrapped in e3.j_2.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val packed = a.a_2.I(
                    (target as i0.e_2).J(
                        (payload as () -> Any?).invoke() as f2.u_2
                    )
                )
                return e3.j_2(packed)
            }

            9 -> {
                val owner = target as e0.d_2
                val argument = payload as e0.g_2
                owner.d.invoke(argument)
                return Unit
            }

            10 -> {
                val context = target as Context
                val classification = payload as TextClassification
                val text = classification.text
                // The request code is the text's hash, or 0 for null text. Classifications of the
                // same text therefore share one PendingIntent slot, and FLAG_UPDATE_CURRENT
                // replaces its intent with the newest one.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // API 34 and later hand the PendingIntent to g0.r_2.a; older releases call send
                // directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    g0.r_2.a(pendingIntent)
                } else {
                    pendingIntent.send()
                }
                return Unit
            }

            11 -> {
                // Scans the composition's slot table for the payload, then turns the first hit
                // into a path of groups.
                val composition = (target as g1.e_2).a
                val slotTable = composition.c
                val reader = slotTable.g()
                var location: g1.j_2? = null
                var group = 0
                // Finds the first group whose node or slot holds the payload
                try {
                    // Groups are visited in index order. Each group's node is checked before its
                    // slots, and the first identical match ends the search.
                    search@ while (group < slotTable.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            // Compares by identity, and also unwraps values of type r0.w1_2
                            // through a(), so a wrapped payload still matches.
                            if (node === payload || (node as? r0.w1_2)?.a() === payload) {
                                location = g1.j_2(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        // The slot count is the next group's slot start, read from field 4 of its
                        // five-int record, minus this group's start; for the last group reader.e
                        // is used as the end. For example, a start of 10 and a next start of 13
                        // give 3 slots.
                        val slotsStart = u0.j_2.b(group, groups)
                        val nextGroup = group + 1
                        val slotCount =
                            (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotsStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === payload || (value as? r0.w1_2)?.a() === payload) {
                                location = g1.j_2(group, slot)
                                // Leaves both loops at once so that the first match is kept.
                                break@search
                            }
                            slot++
                        }
                        group = nextGroup
                    }
                } finally {
                    // Closes the reader even if a lookup throws.
                    reader.c()
                }
                var path: List<Any?> = emptyList()
                if (location != null) {
                    val groupIndex = location.a
                    val slotIndex = location.b
                    // A second reader is opened because the first one was closed once the search
                    // finished.
                    val pathReader = slotTable.g()
                    val groupPath = try {
                        sa.a0_2.U(pathReader, groupIndex, slotIndex)
                    } finally {
                        pathReader.c()
                    }
                    // The path is the group path followed by composition.E().
                    path = groupPath + composition.E()
                }
                // With no match, the path passed on stays empty.
                return g1.a_2(path, composition.C)
            }

            // Passes the payload to e on the target.
            12 -> {
                (target as ge.m_2).e(payload)
                return Unit
            }

            // Launches the payload in the scope with start mode UNDISPATCHED, wrapped in m0.i1_2.
            13 -> {
                val scope = target as ee.c0_2
                @Suppress("UNCHECKED_CAST")
                ee.f0_2.z(scope, null, ee.d0_2.UNDISPATCHED, m0.i1_2(0, null, payload as (Any?) -> Any?), 1)
                return Unit
            }

            // Returns a packed position for the dragged handle: x is clamped to the line's
            // horizontal extent and y is the line's vertical centre. Any missing input leaves the
            // unspecified value.
            14 -> {
                val manager = target as m0.d1_2
                val size = ((payload as r0.v0_2).value as e3.l_2).a
                val dragPosition = manager.i()
                // Packed unspecified offset
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val position = dragPosition.a
                    val text = manager.m()
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as w0_2?
                        val mapping = if (handle == null) -1 else m0.f1_2.`$SwitchMap$b0$w0_2`[handle.ordinal]
                        if (mapping != -1) {
                            val selectionOffset: Long
                            if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    throw a8.b0_2(5)
                                }
                                selectionOffset = manager.n().b and 0xffffffffL
                            } else {
                                // For example, a packed selection of (5 shl 32) or 9 yields 5 on
                                // this branch and 9 on the other.
                                selectionOffset = manager.n().b shr 32
                            }
                            val offset = selectionOffset.toInt()
                            val state = manager.d
                            if (state != null) {
                                val layoutResult = state.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val annotated = currentState.a.a
                                        if (annotated != null) {
                                            val transformedOffset =
                                                manager.b.r(offset).coerceIn(0, annotated.b.length)
                                            // x is the float stored in the upper 32 bits of
                                            // layoutResult.d(position).
                                            val x = Float.fromBits((layoutResult.d(position) shr 32).toInt())
                                            val textLayout = layoutResult.a
                                            val paragraphs = textLayout.b
                                            val line = paragraphs.d(transformedOffset)
                                            val lineLeft = textLayout.d(line)
                                            val lineRight = textLayout.e(line)
                                            // min and max order the bounds, because lineLeft may
                                            // exceed lineRight.
                                            val clampedX = x.coerceIn(
                                                Math.min(lineLeft, lineRight),
                                                Math.max(lineLeft, lineRight)
                                            )
                                            // A position is produced when size is zero or when x
                                            // lies within half the size's width of the clamped x.
                                            // With a width of 100, x may sit up to 50 beyond the
                                            // line edge; any further and the result stays
                                            // unspecified.
                                            if (e3.l_2.a(size, 0L) ||
                                                !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraphs.f(line)
                                                // The midpoint between the line's top and bottom;
                                                // for example, a top of 40 and a bottom of 60 give
                                                // 50.
                                                val centerY = (paragraphs.b(line) - lineTop) / 2 + lineTop
                                                // Packs x's float bits into the upper half and y's
                                                // into the lower half, the same layout that x was
                                                // read from.
                                                result = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return n1.b_2(result)
            }

            15 -> {
                val node = target as o.o_2
                val measureScope = payload as h2.h0_2
                // Stores in M the result of H.a for the measure scope's d() and its layout
                // direction.
                node.M = node.H.a(measureScope.a.d(), measureScope.layoutDirection, measureScope)
                return Unit
            }

            16 -> {
                // Stores the result of h2.k_2.h for the payload in the ref.
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = h2.k_2.h(payload as o.k0_2, f2.d1_2.a)
                return Unit
            }

            17 -> {
                val sheetState = target as o0.u4_2
                val scope = payload as ee.c0_2
                // The coroutine launches only when the sheet's d.b check accepts
                // PartiallyExpanded, yet true is returned either way.
                if (sheetState.d.b.invoke(o0.v4_2.PartiallyExpanded) as Boolean) {
                    ee.f0_2.z(scope, null, null, o0.d2(sheetState, null, 7), 3)
                }
                return true
            }

            18 -> {
                val progressSource = target as o0.p0_2
                val anchor = (payload as r0.a1_2).g()
                // Maps the current value linearly from anchor to 0 onto the range 0 to 1 and
                // clamps it. For example, an anchor of -200 and a current value of -50 give 150 /
                // 200 = 0.75.
                return ((progressSource.b.i() - anchor) / (0.0f - anchor)).coerceIn(0.0f, 1.0f)
            }

            19 -> {
                val key = target as o0.a5_2
                val state = payload as o0.t0_2
                // Acts only when the key changed: j0 runs on state.b with the key wrapped in
                // a4.j_2, then c() runs on state.c if it is present.
                if (key != state.a) {
                    hd.r_2.j0(state.b, a4.j_2(key, 28))
                    state.c?.c()
                }
                return Unit
            }

            20 -> {
                val scope = target as ee.c0_2
                val tooltipState = payload as o0.l6
                // Launches in the scope and returns true at once, without waiting for the
                // coroutine.
                ee.f0_2.z(scope, null, null, p0.u_2(tooltipState, null, 0), 3)
                return true
            }

            21 -> {
                val holder = target as lc.e1_2
                val action = payload as r0.o1_2
                // Runs the action only while the value read through get() is zero.
                if ((holder.b as b1.a_2).get() == 0) action.invoke()
                return Unit
            }

            // Calls composer.z for each element of the set whose metadata byte marks its slot as
            // filled.
            22 -> {
                val set = target as j.l0_2
                val composer = payload as r0.o_2
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                // Walks the metadata words and visits every occupied slot
                if (lastIndex >= 0) {
                    var wordIndex = 0
                    while (true) {
                        var word = metadata[wordIndex]
                        // Words that pass this mask test are skipped without scanning their bytes.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Evaluates to 8 for every word before lastIndex and to 7 for the word
                            // at lastIndex, because the sign bit of the inverted difference is set
                            // only when the two indices are equal.
                            val slotCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte below 128 marks a filled slot. The element index is
                                // the word index times 8 plus the byte position, so word 2, byte 3
                                // is element 19.
                                if ((0xffL and word) < 128L) {
                                    composer.z(elements[(wordIndex shl 3) + slot])
                                }
                                word = word shr 8
                            }
                            // Only the final word scans fewer than 8 slots, so the walk ends right
                            // after it.
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        if (wordIndex == lastIndex) {
                            return Unit
                        }
                        wordIndex++
                    }
                }
                return Unit
            }

            23 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (SetupEvent) -> Any?).invoke(payload as SetupEvent)
                return Unit
            }

            // Copies the profile code to the clipboard. Any span styles are stored as
            // Base64-encoded parcels inside Annotation spans.
            24 -> {
                val clipboard = target as i2.f1_2
                val code = (payload as LicenseProfile).code
                // The code is split into chunks of four after a fixed prefix segment and joined
                // with hyphens, so ABCDEFGH becomes prefix-ABCD-EFGH, and a trailing chunk may be
                // shorter.
                val formatted = (listOf("ACME") + code.chunked(4)).joinToString("-")
                var sequence: CharSequence = formatted
                val annotated = s2.g_2(formatted)
                val manager = (clipboard as i2.i_2).a()
                val spanStyles = annotated.c
                // Encodes each span style into an Annotation so the styling survives the clipboard
                if (!(spanStyles ?: emptyList<Any?>()).isEmpty()) {
                    val spannable = SpannableString(sequence)
                    val encoder = i2.s1_2()
                    encoder.a = Parcel.obtain()
                    val ranges: List<Any?> = spanStyles ?: emptyList()
                    val size = ranges.size
                    for (i in 0 until size) {
                        val range = ranges[i] as s2.e_2
                        val style = range.a as s2.e0_2
                        val start = range.b
                        val end = range.c
                        // The parcel is recycled and replaced for each range, so each annotation
                        // encodes only its own style.
                        encoder.a.recycle()
                        encoder.a = Parcel.obtain()
                        val foreground = style.a
                        val background = style.l
                        val letterSpacing = style.h
                        val fontSize = style.b
                        val color = foreground.b()
                        val unspecifiedColor = o1.s_2.g
                        if (!o1.s_2.c(color, unspecifiedColor)) {
                            // Each present attribute is written as a one-byte tag from 1 to 12
                            // followed by its value. Unspecified colors and units and null
                            // attributes are left out entirely.
                            encoder.c(1)
                            encoder.f(style.a.b())
                        }
                        val unspecifiedUnit = e3.o_2.c
                        if (!e3.o_2.a(fontSize, unspecifiedUnit)) {
                            encoder.c(2)
                            encoder.e(fontSize)
                        }
                        val fontWeight = style.c
                        if (fontWeight != null) {
                            encoder.c(3)
                            val weight = fontWeight.a
                            encoder.a.writeInt(weight)
                        }
                        val fontStyle = style.d
                        if (fontStyle != null) {
                            val value = fontStyle.a
                            encoder.c(4)
                            encoder.c((if (value == 0 || value != 1) 0 else 1).toByte())
                        }
                        val fontSynthesis = style.e
                        if (fontSynthesis != null) {
                            val value = fontSynthesis.a
                            encoder.c(5)
                            // Maps 0 to 0, 65535 to 1, 1 to 2, 2 to 3, and any other value to 0.
                            val encoded = if (value != 0) {
                                if (value == 65535) {
                                    1
                                } else if (value == 1) {
                                    2
                                } else if (value == 2) {
                                    3
                                } else {
                                    0
                                }
                            } else {
                                0
                            }
                            encoder.c(encoded.toByte())
                        }
                        val fontFeatureSettings = style.g
                        if (fontFeatureSettings != null) {
                            encoder.c(6)
                            encoder.a.writeString(fontFeatureSettings)
                        }
                        if (!e3.o_2.a(letterSpacing, unspecifiedUnit)) {
                            encoder.c(7)
                            encoder.e(letterSpacing)
                        }
                        val baselineShift = style.i
                        if (baselineShift != null) {
                            val multiplier = baselineShift.a
                            encoder.c(8)
                            encoder.d(multiplier)
                        }
                        val geometricTransform = style.j
                        if (geometricTransform != null) {
                            encoder.c(9)
                            encoder.d(geometricTransform.a)
                            encoder.d(geometricTransform.b)
                        }
                        if (!o1.s_2.c(background, unspecifiedColor)) {
                            encoder.c(10)
                            encoder.f(background)
                        }
                        val decoration = style.m
                        if (decoration != null) {
                            encoder.c(11)
                            val mask = decoration.a
                            encoder.a.writeInt(mask)
                        }
                        val shadow = style.n
                        if (shadow != null) {
                            encoder.c(12)
                            encoder.f(shadow.a)
                            val shadowOffset = shadow.b
                            // The packed offset is split into its upper-half float and then its
                            // lower-half float, and both are written before the blur value.
                            encoder.d(Float.fromBits((shadowOffset shr 32).toInt()))
                            encoder.d(Float.fromBits((shadowOffset and 0xffffffffL).toInt()))
                            encoder.d(shadow.c)
                        }
                        // Flag 0 is Base64.DEFAULT.
                        val encodedStyle = Base64.encodeToString(encoder.a.marshall(), 0)
                        // Each range gets its own Annotation over its start and end in the
                        // formatted text.
                        spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encodedStyle), start, end, 33)
                    }
                    sequence = spannable
                }
                // The clip holds the spannable when styles existed and the plain formatted string
                // otherwise.
                manager.setPrimaryClip(ClipData.newPlainText("plain text", sequence))
                return Unit
            }

            25 -> {
                val entries = target as f1.s_2<Draft>
                val counter = payload as r0.b1_2
                // Reads the counter as the new entry's id, then advances it, so successive adds
                // get consecutive ids such as 3 and then 4.
                val id = counter.g()
                counter.h(id + 1)
                val block = Block(null, "")
                entries.add(Draft(id, block))
                return Unit
            }

            26 -> {
                val viewModel = target as LibraryViewModel
                (payload as r0.v0_2).value = false
                viewModel.setDialogVisible(false)
                return Unit
            }

            27 -> {
                val viewModel = target as LibraryViewModel
                val imageId = (payload as LibraryImage).id
                // Writes the image's id into selectedImage.
                viewModel.selectedImage.value = imageId
                return Unit
            }

            28 -> {
                val viewModel = target as SetupViewModel
                val code = payload as String
                val state = viewModel.activationState
                // Nothing happens while an activation is running, so repeated submits do not start
                // parallel launches. Otherwise the state becomes Activation(running = true) and the
                // n0.g_2 block is launched in the view model's scope.
                if (!state.value.running) {
                    state.value = Activation(running = true)
                    ee.f0_2.z(
                        androidx.lifecycle.s0_2.h(viewModel), null, null,
                        n0.g_2(viewModel, code, null, 20), 3
                    )
                }
                return Unit
            }

            else -> {
                // Builds a map from each alternative JSON name to the index of the element
                // declaring it, after ve.f_2.g has run on the descriptor.
                val descriptor = target as re.d_2
                val json = payload as ue.b_2
                val namesMap = LinkedHashMap<String, Int>()
                ve.f_2.g(descriptor, json)
                val elementCount = descriptor.d()
                for (i in 0 until elementCount) {
                    val annotations = descriptor.h(i)
                    val jsonNamesList = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is ue.e_2) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    // Only an element with exactly one ue.e_2 annotation contributes names;
                    // elements with none or several are ignored.
                    val jsonNames = (if (jsonNamesList.size == 1) jsonNamesList[0] else null) as ue.e_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names()
                        if (names != null) {
                            for (name in names) {
                                // The label reads enum value when the descriptor's kind equals
                                // re.e_2.c and property otherwise, and it is used only in the
                                // error message.
                                val kind = if (descriptor.c() == re.e_2.c) "enum value" else "property"
                                // A name already claimed by any element, including the current
                                // one, throws pe.d_2 naming both elements, so each name must be
                                // unique across the whole descriptor.
                                if (namesMap.containsKey(name)) {
                                    throw pe.d_2(
                                        "The suggested name '$name' for $kind ${descriptor.e(i)} is already one of the names for $kind ${
                                            descriptor.e((hd.x_2.m0(name, namesMap) as Number).toInt())
                                        } in $descriptor"
                                    )
                                }
                                namesMap[name] = i
                            }
                        }
                    }
                }
                // An empty result is returned as emptyMap rather than as the mutable map.
                return if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
            }
        }
    }
}
