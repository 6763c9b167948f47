/*
 * Stand-in for ne.c_2, a shrunk class of a bundled library not identified here: SwitchLambda kind 22
 * calls its g with null. Nothing builds that kind.
 */
package ne

open class c_2 {
    open fun g(value: Any?) {}
}
