/*
 * Stand-ins for Play's in-app update client and its service proxy under the names
 * app.dispatch2.TaggedAdapter's kind 18 uses (not served): the proxy's interface descriptor and
 * remote binder.
 */
package app.updates

import android.os.IBinder

abstract class UpdateClient : app.gms.ServiceClient()

open class UpdateService(@JvmField val remote: IBinder, @JvmField val descriptor: String)

object ResultStub {
    @JvmField val marker: Any? = null
}
