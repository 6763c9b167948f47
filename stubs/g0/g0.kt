/*
 * Stand-in for Compose foundation's text-classification helper under its shrunk name (g0.r_2):
 * on API 34 and later a PendingIntent is sent with background activity starts allowed.
 */
package g0

import android.app.ActivityOptions
import android.app.PendingIntent

object r_2 {
    @JvmStatic fun a(pendingIntent: PendingIntent) {
        val options = ActivityOptions.makeBasic()
            .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        pendingIntent.send(options.toBundle())
    }
}
