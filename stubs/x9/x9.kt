/*
 * Stand-in for Firestore pipelines' stage and shared stage options under shrunk names (x9.*), as
 * StageChain uses them (Firestore is not served). o_2 is a stage: a_3 its name, a its arguments as
 * values for the given serializer, c runs it over documents with the evaluation context. i_2.a
 * hands each shared option on, as app.query.DefaultOptions.forEachEntry does.
 */
package x9

abstract class o_2(@JvmField val a_3: String) {
    abstract fun a(serializer: lc.k_2): List<protos.ProtoValue>

    abstract fun c(context: y9.g_2, documents: List<*>): List<*>

    override fun toString(): String = a_3
}

object i_2 {
    @JvmStatic fun a(each: (String, Any) -> Unit) = app.query.DefaultOptions.forEachEntry(each)
}
