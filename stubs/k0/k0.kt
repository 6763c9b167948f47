/*
 * Stand-in for k0.m_2, the shrunk flag factory of Google Play services measurement (not served
 * here): it builds boolean (p), long (v) and string (E) flags from a name and a default, keeps a cache
 * of created flags (b) and its flag source (c). With no flag service on this machine, each flag
 * answers its default.
 */
package k0

import com.google.android.gms.internal.measurement.DefaultFlag
import com.google.android.gms.internal.measurement.hf
import com.google.android.gms.internal.measurement.m7_2
import java.util.concurrent.atomic.AtomicReferenceArray

class m_2 {
    @JvmField val b: Any = AtomicReferenceArray<hf?>(8)
    @JvmField val c: Any = m7_2(null)

    fun p(id: Int, name: String, default: Boolean): hf = DefaultFlag(default)
    fun v(name: String, default: Long, id: Int): hf = DefaultFlag(default)
    fun E(id: Int, name: String, default: String): hf = DefaultFlag(default)
}

/** k0.j_2 is not a measurement flag: a flow source handed to a4.t_2 (StepContinuation kind 2). */
class j_2

/** Compose foundation's keyboard action runner under the same name (a renderer): a runs an IME action, none here */
open class u_2 {
    open fun a(action: x2.g_2) {}
}
