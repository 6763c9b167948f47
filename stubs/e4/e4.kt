/*
 * Stand-in for e4.j_2, the shrunk name of a suspend function reference adapted for a flow operator
 * (served Kotlin library): kind 1 is ::Pair, the transform combine is given. a_2 is a preferences
 * DataStore's delegate (its name), as SwitchedLambda opcode 6 reads it.
 */
package e4

import kotlin.coroutines.Continuation

class j_2(arity: Int, completion: Continuation<*>?, private val kind: Int) {
    fun invoke(a: Any?, b: Any?): Any? = Pair(a, b)
}

/** a preferences DataStore's delegate (SwitchedLambda opcode 6): a its name */
class a_2(@JvmField val a: String)
