/*
 * Update state with no newer release known.
 */
package app.update2

data object Idle : UpdateState
