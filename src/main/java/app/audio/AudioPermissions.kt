/*
 * Whether the app may record audio; DocumentIngestLambda kind 9 asks for RECORD_AUDIO only when
 * this is false.
 */
package app.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object AudioPermissions {
    fun hasRecordAudio(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}
