/*
 * Update state for a release that failed, with message and required flag.
 */
package app.update2

data class Failed(val release: ReleaseInfo, val required: Boolean, val message: String) : UpdateState
