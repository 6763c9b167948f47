/*
 * Update state while a release downloads, carrying its progress fraction.
 */
package app.update2

data class Downloading(val release: ReleaseInfo, val required: Boolean, val fraction: Float) : UpdateState
