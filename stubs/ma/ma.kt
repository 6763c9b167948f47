/*
 * Stand-in for Firebase Sessions' session data under shrunk names (ma.*), not served here:
 * SwitchLambda kind 20 rebuilds it after a corrupt DataStore file. Nothing builds that kind.
 */
package ma

/** the session data serializer: a makes sessions (a(current) a new one) */
class l0_2(@JvmField val a: Generator) {
    interface Generator {
        fun a(current: Any?): Any?
    }
}

/** SessionData(session, background time, process data) */
class k0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
