/*
 * Dispatches one-argument callbacks by an integer kind to a bound receiver, so one class can serve
 * as many different function values. Kind 0 feeds PCM chunks into the player's chunk channel. Kind
 * 1 turns key events into text, composing dead keys, or into a matched action. The other kinds
 * launch coroutines, toggle settings, build paths or copy observers on their receivers. Most
 * branches return Unit; kinds 1 and 10 return their own results.
 */
package app.audio

import app.callbacks.c2_2
import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.coroutine.e2_2
import app.coroutine.z1_2
import ee.f0_2
import ee.l1_2
import kotlin.jvm.internal.Ref
import app.update.u0_2
import app.setup.saveSettingJob
import s2.l0_2
import app.pipeline.g2_2
import v9.s_2
import x2.x_2

// Bound method reference: [kind] selects the target method, [receiver] is the bound object.
class BoundCallback(private val kind: Int, private val receiver: Any?) :
    Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      // trySend does not suspend the caller.
      0 -> (receiver as AudioPlayer).chunkChannel.trySend(p1 as AudioChunk)
      1 -> {
        val event = (p1 as z1.b_2).a
        val receiver = receiver as z1_2
        val f = receiver.f; val compose = receiver.d
        var y = null as x2.a_2?
        if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
          val combiner = receiver.i
          val unicodeChar = event.unicodeChar
          val p: Int?
          if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
            // Remember the dead key and wait for the next character.
            combiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
            p = null
          } else {
            val dead = combiner.a
            if (dead != null) {
              combiner.a = null
              // getDeadChar returns 0 when the pair has no composed form, so a dead accent
              // followed by a letter that cannot take it yields the plain letter and drops the
              // accent.
              p = KeyCharacterMap.getDeadChar(dead, unicodeChar).takeIf { ch -> ch != 0 } ?: unicodeChar
            } else {
              p = unicodeChar
            }
          }
          if (p != null) {
            y = x2.a_2(StringBuilder().appendCodePoint(p).toString(), 1)
          }
        }
        val text = y
        if (text != null) {
          // Text is committed only when compose is set, and the event then counts as consumed.
          if (compose) {
            receiver.a(listOf(text))
            f.a = null
            return true
          }
          return false
        }
        // Events that produced no text continue only when z1.d_2.c reports 2 for them.
        if (z1.d_2.c(event) != 2)
          return false
        val match = receiver.j.a(event)
        if (match == null || (match.a && !compose))
          return false
        // The callback built from match may clear this flag, and its final value is the return
        // value.
        val completed = Ref.BooleanRef().apply { element = true }
        val c = c2_2(5, match, receiver, completed)
        val i = receiver.c
        val selection = u0_2(i, receiver.g, receiver.a.d(), f)
        c.invoke(selection)
        val w = selection.f
        val x = selection.g
        // receiver.k is called only when the selection's values differ from i.b or i.a, so an
        // unchanged state is not reported.
        if (!l0_2.b(w, i.b) || x != i.a) {
          receiver.k.invoke(x_2.a(i, x, w, 4))
        }
        receiver.h?.let { it.e = true }
        return completed.element
      }
      2 -> (receiver as l1_2).k(p1 as Throwable)
      3 -> {
        val event = (p1 as n1.b_2).a
        val receiver = receiver as h0.g_2
        val a = h2.k_2.h(receiver, i0.g_2.a) as i0.f_2?
        if (a != null) {
          val handler = h0.f_2(receiver, event)
          // No coroutine is started when the lookup returns null.
          f0_2.z(receiver.B0(), null, null, e2_2(receiver, event, a, handler, null), 3)
        }
      }
      4 -> {
        @Suppress("UNCHECKED_CAST")
        (receiver as d0.a_2).b.a(p1 as (Any?) -> Any?)
      }
      5 -> {
        val it = p1 as Boolean
        val receiver = receiver as o.g_2
        val map = receiver.U
        // True calls Y0. False launches a job for each map value and for W when G is set, then
        // clears the map, drops W and calls Z0.
        if (it) {
          receiver.Y0()
        } else {
          if (receiver.G != null) {
            // Visit every occupied slot of the map, eight control bytes per metadata word.
            val values = map.c
            val metadata = map.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
              var index = 0
              while (true) {
                var slot = metadata[index]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                  // count is 8 for every word but the last, where (index - lastIndex).inv() is -1
                  // and ushr 31 gives 1, so 7 bytes are read. For example, with four metadata
                  // words lastIndex is 2, so words 0 and 1 read 8 slots, word 2 reads 7, and the
                  // fourth word is never visited.
                  val count = 8 - ((index - lastIndex).inv() ushr 31)
                  for (offset in 0 until count) {
                    // A low byte under 128 marks an occupied slot, and the shift by 8 below moves
                    // on to the next slot.
                    if ((slot and 0xffL) < 128L) {
                      val model = values[(index shl 3) + offset] as s.m_2
                      f0_2.z(receiver.B0(), null, null, o.e_2(receiver, model, null, 0), 3)
                    }
                    slot = slot shr 8
                  }
                  if (count != 8) {
                    break
                  }
                }
                if (index == lastIndex) {
                  break
                }
                index++
              }
            }
            receiver.W?.let { model ->
              f0_2.z(receiver.B0(), null, null, o.e_2(receiver, model, null, 1), 3)
            }
          }
          // The map is cleared only after every value has been handed to its own job, so the jobs
          // still get their models.
          map.a()
          receiver.W = null
          receiver.Z0()
        }
      }
      6 -> {
        val id = p1 as String
        val receiver = receiver as rb.u0_2
        receiver.setVoice(id)
      }
      7 -> {
        val val_ = p1 as Boolean
        val receiver = receiver as rb.u0_2
        receiver.runTask(saveSettingJob(receiver, val_, 1))
      }
      8 -> {
        val val_ = p1 as Boolean
        val receiver = receiver as rb.u0_2
        receiver.runTask(saveSettingJob(receiver, val_, 0))
      }
      9 -> {
        val val_ = p1 as Boolean
        val receiver = receiver as sb.g_2
        receiver.launchAction("The setting could not be saved.", saveSettingJob(receiver, val_, 2))
      }
      10 -> {
        val model = p1 as v9.m_2
        s_2.a
        val builder = g2_2.a0()
        // For example, a model whose e() returns "home" yields the path "/home".
        builder.n("/" + model.e())
        return builder.b()
      }
      else -> {
        val receiver = receiver as y4.g_2
        val lock = receiver.d
        lock.lock()
        val observers: List<Any?>
        try {
          // The observers are copied under the lock so that the list is walked without holding it.
          observers = receiver.c.values.toList()
        } finally {
          lock.unlock()
        }
        val iterator = observers.iterator()
        if (iterator.hasNext()) {
          iterator.next()
          throw NullPointerException()
        }
      }
    }
    return Unit
  }
}
