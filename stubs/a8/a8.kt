/*
 * Stand-in for a8, shrunk names of gRPC and Guava helpers (not in this build): b_2.D is Guava's
 * Strings.isNullOrEmpty, j_2 a gRPC CallOptions key with its name and default value; b0_2 the
 * exception shrunk code throws where no branch matched (its int tells the site apart).
 */
package a8

object b_2 {
    @JvmStatic fun D(text: String?): Boolean = text == null || text.isEmpty()

    // added for libfs: checkState(condition, message) as DispatchRunnable kinds 8 and 19 call it
    @JvmStatic fun t(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}

class j_2(@JvmField val a: String, @JvmField val b: Any?)

class b0_2(@JvmField val a: Int) : RuntimeException()
