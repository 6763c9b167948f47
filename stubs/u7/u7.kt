/*
 * Stand-in for Play services measurement's config flags and upload components under shrunk names
 * (u7.*), as DispatchRunnable kind 23 and its default kind use them (not served; plain): d0_2 the
 * flags (c0_2: a(default) gives the value), g_2 the config (d the service, B reads an int flag), c_2,
 * t0_2 and u0_2 components (w starts one; u0_2's a is the controller), p0_2 the log with its levels.
 */
package u7

class c0_2(private val value: Any?) {
    fun a(ignored: Any?): Any? = value
}

object d0_2 {
    @JvmField val G = c0_2(0L)
    @JvmField val b1 = c0_2(0)
    @JvmField val w0 = c0_2(0L)
}

class g_2 {
    @JvmField var d: Any? = null

    fun B(packageName: String?, flag: c0_2): Int = (flag.a(null) as Number).toInt()
}

class c_2(@JvmField val a: app.measurement.b3) {
    fun w() {}
}

class t0_2(@JvmField val a: app.measurement.b3, @JvmField val kind: Int) {
    fun w() {}
}

class u0_2(@JvmField val a: app.measurement.b3)

class p0_2 {
    @JvmField val f = Level(android.util.Log.ERROR)
    @JvmField val D = Level(android.util.Log.VERBOSE)

    class Level(private val priority: Int) {
        fun a(message: String) { android.util.Log.println(priority, "FA", message) }
        fun b(value: Any?, message: String) { a("$message: $value") }
        fun c(first: Any?, second: Any?, message: String) { a("$message: $first, $second") }
    }
}

/** androidx.activity's back dispatcher helper as SwitchAction kind 16 names it: b(dispatcher, input) adds a back input to the dispatcher's list (a list here: no back gesture arrives) */
object w0_2 {
    @JvmStatic fun b(dispatcher: Any?, input: Any?) {
        @Suppress("UNCHECKED_CAST")
        (dispatcher as? MutableList<Any?>)?.add(input)
    }
}
