/*
 * Stand-ins for com.google.android.gms.internal.measurement, the shrunk internals of Google Play
 * services measurement (Firebase Analytics), which no registry here serves. Only what
 * app.measurement's configuration flags call: the flag factories (b6_2.a, j4_2.a, n6_2.a, y5_2.a),
 * the per-group holders touched before a read (h4_2.b, w5_2.b, z5_2.b, l6.b), and the lazily
 * built double flag (hf, ef, m7_2). With no flag service on this machine, every flag answers its
 * default; q4_2.a touches the deep-link group before app.callbacks2.DelegatingCallbacks reads its
 * flag. og (kind 7) is the view-model component builder MainActivity hands its factory.
 */
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** A configuration flag: get() reads its value. */
abstract class hf {
    abstract fun get(): Any?
}

/** A flag that answers the default it was built with. */
class DefaultFlag(private val default: Any?) : hf() {
    override fun get(): Any? = default
}

/** The double flag built from a name and the factory's flag source; the source holds no value here. */
class ef(@JvmField val name: String, @JvmField val source: com.google.android.gms.common.api.internal.j_2?) : hf() {
    override fun get(): Any? = null
}

/** Holder of a factory's flag source. */
class m7_2(@JvmField val b: Any?)

/** A group's flag source, as l6.b.a.a holds it. */
class m6_2

/** A group holder: get() makes sure the group is loaded. */
class GroupHolder : Supplier<Any?> {
    override fun get(): Any? = this
}

object h4_2 { @JvmField val b: Supplier<Any?> = GroupHolder() }
object w5_2 { @JvmField val b: Supplier<Any?> = GroupHolder() }
object z5_2 { @JvmField val b: Supplier<Any?> = GroupHolder() }

/** l6.b.a.a: the source of the group that n6_2 reads. */
object l6 {
    class Source { @JvmField val a: Any? = m6_2() }
    class Holder { @JvmField val a: Source = Source() }
    @JvmField val b: Holder = Holder()
}

object b6_2 { @JvmField val a: k0.m_2 = k0.m_2() }
object j4_2 { @JvmField val a: k0.m_2 = k0.m_2() }
object n6_2 { @JvmField val a: k0.m_2 = k0.m_2() }
object y5_2 { @JvmField val a: k0.m_2 = k0.m_2() }

// Measurement's work dispatcher under the name DispatchTask's opcode 28 reads: its handler.
class Measurement(@JvmField val handler: Any?)

/**
 * og is a merged class whose kind picks the body; MainActivity's kind 7 is Hilt's
 * ViewModelComponentBuilder over the application's component (a) and the activity's retained
 * component (b), which makes the view-model component.
 */
class og(private val kind: Int, private val a: Any?, private val b: Any?) : gc.ViewModelComponentBuilder {
    override fun build(handle: androidx.lifecycle.SavedStateHandle): gc.ViewModelComponent =
        (b as gc.ViewModelComponentFactory).viewModelComponent(a, handle)
}

object q4_2 {
    /** Makes sure the flag group is loaded; there is nothing to load here. */
    @JvmStatic
    fun a() {
    }
}

/**
 * g7_2 is Play services' BaseProxy: the remote binder (b) and its interface descriptor (c); b(parcel,
 * code) sends a one-way transaction and recycles the parcel.
 */
open class g7_2(@JvmField val b: android.os.IBinder, @JvmField val c: String) {
    fun b(parcel: android.os.Parcel, code: Int) {
        try {
            b.transact(code, parcel, null, android.os.IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}

/** Tink's primitive wrapper and its empty annotations under the names MultiHolder (kind 7) uses: plain. */
class xg

class je_2 {
    companion object {
        @JvmField
        val c = je_2()
    }
}

// added for libtink
/** ja_2: a measurement enum constant as IntListParcel.of reads it; a is its number. */
class ja_2(@JvmField val a: Int)

/** r9_2: the measurement worker; G runs a network task on a thread of its own. */
class r9_2 {
    fun G(task: Runnable) {
        Thread(task, "Measurement Network").start()
    }

    // added for libfs: t checks the worker thread (nothing to check here), D runs a task on a
    // worker thread of its own (DispatchRunnable kind 22)
    fun t() {}

    fun D(task: Runnable) {
        Thread(task, "Measurement Worker").start()
    }
}

/** fc: an encoded measurement message; a() gives its bytes. */
interface fc {
    fun a(): ByteArray
}

// added for libfs
// i9_2, the measurement store, and ka_2, the event component, as DispatchRunnable kind 23 builds and
// starts them (w); the store's H/t/v prepare it, i0() says the database is there, m0() opens it (a
// the service). No database is kept here: i0() is false.
class i9_2(@JvmField val a: Any?) {
    fun w() {}
    fun H() {}
    fun t() {}
    fun v() {}
    fun i0(): Boolean = false
    fun m0(): android.database.sqlite.SQLiteDatabase = throw IllegalStateException("no measurement database")
}

class ka_2(@JvmField val a: Any?) {
    fun w() {}
}
