/*
 * Stand-ins for androidx.fragment's FragmentManager state (launched permission requests and the
 * fragment store) under the names Dispatcher's permission-result kind uses; the app has no
 * fragments and androidx.fragment is not in the build. Plain.
 */
package fragment

class LaunchedRequest(@JvmField val who: String)

class FragmentStore {
    private val fragments = HashMap<String, Any>()

    fun findByWho(who: String): Any? = fragments[who]
}

class FragmentManagerState {
    @JvmField val launchedRequests = java.util.ArrayDeque<Any?>()
    @JvmField val store = FragmentStore()
}
