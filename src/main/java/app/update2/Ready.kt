/*
 * Update state pairing a release with its local file; check skips it.
 */
package app.update2

import java.io.File

data class Ready(val release: ReleaseInfo, val required: Boolean, val file: File) : UpdateState
