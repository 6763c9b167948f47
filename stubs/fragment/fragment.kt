/*
 * Stand-ins for androidx.fragment's FragmentManager state (launched permission requests and the
 * fragment store) under the names Dispatcher's permission-result kind uses; the app has no
 * fragments and androidx.fragment is not in the build. Plain.
 */
package fragment

class LaunchedRequest(@JvmField val who: String, @JvmField val requestCode: Int)

abstract class Fragment {
    abstract fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}

class FragmentStore {
    private val fragments = HashMap<String, Fragment>()

    fun findByWho(who: String): Fragment? = fragments[who]
}

class FragmentManagerState {
    @JvmField val launchedRequests = java.util.ArrayDeque<Any?>()
    @JvmField val store = FragmentStore()
}
