/*
 * Whether the microphone may be used, as the permission result callback (motion/ActionLambda kind
 * 15) reads it again after a request: the app's RECORD_AUDIO check.
 */
package permissions

import android.content.Context
import app.audio.AudioPermissions

object PermissionStatus {
    @JvmStatic fun check(context: Context): Boolean = AudioPermissions.hasRecordAudio(context)
}
