/*
 * Stand-ins for androidx.fragment's FragmentManager state (launched permission requests and the
 * fragment store) under the names Dispatcher's permission-result kind uses; the app has no
 * fragments and androidx.fragment is not in the build. Plain.
 */
package fragment

import app.fragments.Fragment

class LaunchedRequest(@JvmField val who: String, @JvmField val requestCode: Int)

class FragmentStore {
    private val fragments = HashMap<String, Fragment>()

    fun findByWho(who: String): Fragment? = fragments[who]
}

class FragmentManagerState {
    @JvmField val launchedRequests = java.util.ArrayDeque<Any?>()
    @JvmField val store = FragmentStore()
}
