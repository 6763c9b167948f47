/*
 * More Material 3 names under o0 (a renderer: see o0.kt), as ComposeLambda names them: o_2 is
 * ButtonColors, a plain value. Nothing is drawn.
 */
package o0

/** ButtonColors */
open class o_2
