/*
 * What the update checker last found out: nothing (Idle), a newer release (Available), a release
 * downloading (Downloading), a downloaded file (Ready) or a failed download (Failed).
 */
package app.update2

sealed interface UpdateState
