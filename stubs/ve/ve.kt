/*
 * Stand-in for kotlinx.serialization.json's internal naming helpers under shrunk names (ve.*):
 * f_2.g(descriptor, json) checks the descriptor against the Json's naming strategy; without a
 * strategy there is nothing to check.
 */
package ve

object f_2 {
    @JvmStatic fun g(descriptor: re.d_2, json: ue.b_2) {}
}

// ve.h_2, a shrunk holder of a bundled library as CallbackRunnable's default kind reads it: d is
// the x4.b_2 callback. Plain.
class h_2(@JvmField val d: Any?)
