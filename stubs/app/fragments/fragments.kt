/*
 * Stand-ins for androidx.fragment's FragmentManager pieces under the names app.dispatch2.TaggedAdapter
 * uses (androidx.fragment is not in the build): the pending IntentSender requests, the active
 * fragments by who, and the host's pending actions. Dispatcher's permission results reach the same
 * Fragment. No fragments are hosted here.
 */
package app.fragments

import android.content.Intent

/** LaunchedFragmentInfo: which fragment asked, with which request code. */
class LaunchedIntent(@JvmField val who: String, @JvmField val requestCode: Int)

abstract class Fragment {
    abstract fun deliverResult(requestCode: Int, resultCode: Int, data: Intent?)
    abstract fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}

class FragmentStore {
    fun findActive(who: String): Fragment? = null
}

class FragmentManagerState {
    @JvmField val launchedIntents = java.util.ArrayDeque<LaunchedIntent>()
    @JvmField val fragmentStore = FragmentStore()
    fun execPendingActions(): Boolean = false
}

class FragmentHost(@JvmField val manager: FragmentManagerState)
