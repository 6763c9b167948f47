/*
 * More names under app.results, as app.dispatch2.TaggedAdapter uses them: androidx.activity's
 * ActivityResult and ActivityResultCallback (androidx.activity is served, these are reached under
 * these names only); plain.
 */
package app.results

import android.content.Intent

class ActivityOutcome(@JvmField val resultCode: Int, @JvmField val data: Intent?)

interface ResultCallback {
    fun onIntentSenderResult(result: Any?)
}
