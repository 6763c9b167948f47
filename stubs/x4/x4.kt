/*
 * Stand-in for x4.b_2, a shrunk callback of a bundled library not identified here (not served under
 * this name), as CallbackRunnable's default kind calls it: e hands on a code and a payload. Plain.
 */
package x4

interface b_2 {
    fun e(code: Int, payload: Any?)
}
