/*
 * Stand-in for a8, shrunk names of gRPC and Guava helpers (not in this build): b_2.D is Guava's
 * Strings.isNullOrEmpty, j_2 a gRPC CallOptions key with its name and default value.
 */
package a8

object b_2 {
    @JvmStatic fun D(text: String?): Boolean = text == null || text.isEmpty()
}

class j_2(@JvmField val a: String, @JvmField val b: Any?)
