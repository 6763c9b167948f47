/* Stand-ins for WorkManager's constraint trackers under the names MultiHolder (kind 15) uses: plain. */
package trackers

import android.content.Context

class BroadcastTracker(val context: Context, val taskExecutor: Any?, val kind: Int)

class NetworkStateTracker(val context: Context, val taskExecutor: Any?)

object NetworkTrackers {
    @JvmField
    val TAG = "NetworkStateTracker"
}
