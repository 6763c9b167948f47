/*
 * Stand-ins for a Play services client, its service proxy and parcel writer under the names
 * app.dispatch2.TaggedAdapter's last accept branch uses (not served); the result binder is
 * apiclient's (joined), the proxy's sending is g7_2's.
 */
package app.safety

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

typealias ResultBinder = apiclient.ResultBinder

abstract class SafetyClient : app.gms.ServiceClient()

open class SafetyService(binder: IBinder, descriptor: String) :
    com.google.android.gms.internal.measurement.g7_2(binder, descriptor)

/** The typed write: a presence flag, then the value. */
object ServiceStub {
    @JvmField val marker: Any? = null

    @JvmStatic fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
