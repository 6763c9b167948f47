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
class m7_2(@JvmField val b: Any?) {
    // the boolean flag built from a name and this factory's source
    fun b(name: String, default: Boolean): df = df(name, b as? com.google.android.gms.common.api.internal.j_2, default)
}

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
class og(private val kind: Int, @JvmField val a: Any?, private val b: Any?) : gc.ViewModelComponentBuilder {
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

    // I obtains a parcel headed by the descriptor; J sends it as b does
    fun I(): android.os.Parcel = android.os.Parcel.obtain().also { it.writeInterfaceToken(c) }

    fun J(parcel: android.os.Parcel, code: Int) = b(parcel, code)
}

/** Tink's primitive wrapper and its empty annotations under the names MultiHolder (kind 7) uses: plain. */
class xg

class je_2 {
    companion object {
        @JvmField
        val c = je_2()
    }
}

/** ja_2: a measurement enum constant as IntListParcel.of reads it; a is its number. */
class ja_2(@JvmField val a: Int)

/** r9_2: the measurement worker; G runs a network task on a thread of its own. */
class r9_2 {
    fun G(task: Runnable) {
        Thread(task, "Measurement Network").start()
    }

    // t checks the worker thread (nothing to check here), D runs a task on a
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

/** The string, long and boolean flags built from a name and a flag source: each answers its default. */
class gf(@JvmField val name: String, @JvmField val source: com.google.android.gms.common.api.internal.j_2?, private val default: String) : hf() {
    override fun get(): Any? = default
}

class ff(@JvmField val name: String, @JvmField val source: com.google.android.gms.common.api.internal.j_2?, private val default: Long) : hf() {
    override fun get(): Any? = default
}

class df(@JvmField val name: String, @JvmField val source: com.google.android.gms.common.api.internal.j_2?, private val default: Boolean) : hf() {
    override fun get(): Any? = default
}

/** The flag factory and flag set a flag-set holder is built from. */
class cg

class gg

/** The phenotype context holder (b) and the class-load marker read before the flag file path. */
class td(@JvmField val b: android.content.Context)

object rd_2 {
    @JvmField val a: Boolean? = null
}

/** An encoded flag message: r gives its bytes. */
abstract class x1_2 {
    abstract fun r(): ByteArray
}

/** FirebaseException under its shrunk name (the stand-in in com.google.firebase). */
open class g_2(message: String) : com.google.firebase.FirebaseException(message)

/** The phenotype client (l the API marker, c re-runs a request), its request (u) and service. */
abstract class fd_2 {
    abstract fun c(request: Any?): com.google.android.gms.tasks.Task<Any?>

    companion object {
        @JvmField val l: Int = 0
    }
}

abstract class de_2 {
    abstract fun u(): Any?
}

class hd_2 : y6.e_2() {
    override fun f(reason: String) {}
}

class gd_2(binder: android.os.IBinder, descriptor: String) : g7_2(binder, descriptor)

/** The result callback a service call carries back to its task. */
class ed_2(@JvmField val source: com.google.android.gms.tasks.TaskCompletionSource<*>)

/** Parcel helpers: c writes a callback as a strong binder (none when it is not a binder). */
object i7_2 {
    @JvmStatic
    fun c(parcel: android.os.Parcel, callback: Any?) =
        parcel.writeStrongBinder((callback as? android.os.IInterface)?.asBinder() ?: callback as? android.os.IBinder)
}

/** The measurement script interpreter: values (x6_2), calls (y6_2: a name, b arguments), scopes. */
interface x6_2

class y6_2(@JvmField val a: String, @JvmField val b: ArrayList<Any?>) : x6_2

class u8_2

object ga_2 {
    /** Preconditions.checkNotNull */
    @JvmStatic
    fun k(value: Any?): Any = requireNotNull(value)
}

/** A function group: a the functions it serves; a(name, scope, args) runs one (none is served). */
class c7_2(kind: Int) {
    @JvmField val a = ArrayList<Any?>()

    fun a(name: String, scope: u8_2, args: ArrayList<*>): x6_2 = throw IllegalArgumentException("Command not supported")
}

/** The interpreter's function names, a the code each is registered under. */
enum class f7_2(@JvmField val a: Int) {
    ADD(0), AND(1), APPLY(2), ASSIGN(3), BITWISE_AND(4), BITWISE_LEFT_SHIFT(5), BITWISE_NOT(6),
    BITWISE_OR(7), BITWISE_RIGHT_SHIFT(8), BITWISE_UNSIGNED_RIGHT_SHIFT(9), BITWISE_XOR(10), BLOCK(11),
    BREAK(12), CASE(13), CONST(14), CONTINUE(15), CREATE_ARRAY(16), CREATE_OBJECT(17), DEFAULT(18),
    DEFINE_FUNCTION(19), DIVIDE(20), EQUALS(21), EXPRESSION_LIST(22), FN(23), FOR_IN(24),
    FOR_IN_CONST(25), FOR_IN_LET(26), FOR_LET(27), FOR_OF(28), FOR_OF_CONST(29), FOR_OF_LET(30),
    GET(31), GET_INDEX(32), GET_PROPERTY(33), GREATER_THAN(34), GREATER_THAN_EQUALS(35),
    IDENTITY_EQUALS(36), IDENTITY_NOT_EQUALS(37), IF(38), LESS_THAN(39), LESS_THAN_EQUALS(40),
    MODULUS(41), MULTIPLY(42), NEGATE(43), NOT(44), NOT_EQUALS(45), NULL(46), OR(47),
    POST_DECREMENT(48), POST_INCREMENT(49), PRE_DECREMENT(50), PRE_INCREMENT(51), QUOTE(52),
    RETURN(53), SET_PROPERTY(54), SUBTRACT(55), SWITCH(56), TERNARY(57), TYPEOF(58), UNDEFINED(59),
    VAR(60), WHILE(61)
}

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

// Guava's future plumbing as bundled in measurement, under the names
// app.core2.CryptoParamsBuilder uses: hi/vi the task context, wi wraps a supplier into a task
// callable (og), of the catching function, xh/yh/zh the sequencer's fallback, result and waiter
// futures (futures.BaseFuture, over Guava).
/** The context a task runs in. */
class vi

object hi {
    @JvmStatic fun a(): vi = vi()
}

object wi {
    @JvmField val a: Int = 0

    /** Wraps a supplier as the callable a task body runs. */
    @JvmStatic fun a(supplier: futures.FutureSupplier): og = og(0, supplier, null)
}

/** The catching function: after a failed step, the fallback gives the next future. */
class of(private val kind: Int, private val context: vi, private val fallback: xh) : com.google.common.util.concurrent.AsyncFunction<Throwable, Any> {
    override fun apply(input: Throwable): com.google.common.util.concurrent.ListenableFuture<Any> = fallback.call()
}

/** The fallback step of sequence number sequence: waits for its turn like the first step. */
class xh(private val owner: app.core2.CryptoParamsBuilder, private val sequence: Int) {
    fun call(): com.google.common.util.concurrent.ListenableFuture<Any> = owner.awaitSequence(sequence)
}

/** The future scheduleTask hands back for sequence number sequence. */
class yh(private val owner: app.core2.CryptoParamsBuilder, private val sequence: Int) : futures.BaseFuture()

/** The waiter registered for sequence number x. */
class zh(@JvmField val x: Int) : futures.BaseFuture()
