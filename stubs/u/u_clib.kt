/*
 * More Compose foundation layout names under u (a renderer: see u.kt), as ComposeLambda names
 * them: k1_2 is PaddingValues, a plain value. Nothing is laid out.
 */
package u

/** PaddingValues */
interface k1_2
