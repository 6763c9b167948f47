/*
 * Stand-in for Compose foundation under shrunk names (i0.*), a renderer: nothing is drawn,
 * composition runs once.
 */
package i0

/** the owner of a disposable effect (SwitchLambda kind 14) */
open class c_2
