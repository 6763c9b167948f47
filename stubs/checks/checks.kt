/*
 * Stand-in for gRPC's precondition helpers (Guava's checkNotNull form) under the name
 * BoundedExecutor calls (not served under this name): hand on to java.util.Objects.
 */
package checks

object Guards {
    @JvmStatic fun <T> notNull(value: T?, name: String): T = java.util.Objects.requireNonNull(value, name)!!
    @JvmStatic fun <T> notNullFormat(value: T?, arg: Any?, format: String): T =
        java.util.Objects.requireNonNull(value) { String.format(format, arg) }!!
}
