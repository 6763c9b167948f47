/*
 * More Compose runtime names under r0 (a renderer: see r0.kt), as first-commit library files name
 * them: e1_2 is the mutable state p_2.u makes.
 */
package r0

/** MutableState, as p_2.u (mutableStateOf) hands it out */
typealias e1_2 = androidx.compose.runtime.StateHolder
