/*
 * Stand-in for a.a_2, a shrunk base class of a bundled library that is not identified here (the
 * descriptor nodes of app/descriptors extend it with an arity). Only the constructor is called.
 */
package a

open class a_2(@JvmField val arity: Int) {
    companion object {
        /** the coordinator DataStore's file storage keeps for its owner (SwitchLambda kind 1): the owner itself */
        @JvmStatic fun t(owner: Any?): Any? = owner
    }
}
