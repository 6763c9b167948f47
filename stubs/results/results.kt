/*
 * Stand-in for androidx.activity's result callback as FragmentManager registers it for
 * permission requests, under the name Dispatcher implements (androidx.fragment is not in the
 * build).
 */
package results

interface ResultCallback {
    fun onPermissionsResult(result: Any?)
}
