/*
 * Stand-in for Firestore's mutations under shrunk names (w9.*), as TaskCallable kind 0 queues them
 * (Firebase is not served): f_2 a field mask, o_2 a patch (update), r_2 a set, Precondition the
 * existence a write requires (null: none). Plain values; the stand-in client refuses every write.
 */
package w9

class f_2(@JvmField val a: Set<v9.j_2>)

class Precondition(@JvmField val exists: Boolean?)

class o_2(
    @JvmField val key: String,
    @JvmField val value: v9.l_2,
    @JvmField val mask: f_2,
    @JvmField val precondition: Precondition,
    @JvmField val transforms: List<*>,
)

class r_2(
    @JvmField val key: String,
    @JvmField val value: v9.l_2,
    @JvmField val precondition: Precondition,
    @JvmField val transforms: List<*>,
)
