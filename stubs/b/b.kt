/*
 * Stand-in for androidx.activity's ActivityResultRegistry under its shrunk name (b.j_2), with the
 * fields CallbackRunnable kinds 1 and 2 use: a request code to key, d the launched keys, e key to
 * callback entry, f parsed pending results, g_3 pending results; a(requestCode, resultCode, data)
 * dispatches a returned Intent as the registry does (parsed through the entry's contract to a live
 * callback, else kept as pending). The real registry keeps these private, so they are written here.
 */
package b

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

abstract class j_2 {
    @JvmField val a: MutableMap<Int, String> = HashMap()
    @JvmField val d: ArrayList<String> = ArrayList()
    @JvmField val e: MutableMap<String, f.c_2> = HashMap()
    @JvmField val f: MutableMap<String, Any?> = HashMap()
    @JvmField val g_3: Bundle = Bundle()

    fun a(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = a[requestCode] ?: return false
        val entry = e[key]
        val callback = entry?.a
        if (callback != null && d.contains(key)) {
            @Suppress("UNCHECKED_CAST")
            callback.c((entry.b as ActivityResultContract<Any?, Any?>).parseResult(resultCode, data))
            d.remove(key)
        } else {
            f.remove(key)
            g_3.putParcelable(key, ActivityResult(resultCode, data))
        }
        return true
    }
}

/** a back callback's cancellable registration (its dispatcher, the callback) */
class q_2(@JvmField val a: Any?, @JvmField val b: Any?)

/** a back input of a callback (the callback, its registration) */
class o_2(@JvmField val a: Any?, @JvmField val b: q_2)
