/*
 * Stand-ins for Play services' API client pieces (client, task, parcel writer, result binder,
 * service proxy) under the names Dispatcher's remote-call kinds use; the Play services API client
 * is not served. The binder and parcel parts hand on to android.os.
 */
package apiclient

import android.os.Binder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.TaskCompletionSource

/** A connected client: its service proxy. */
abstract class ApiClient : clients.ServiceClient

class ApiTask

/** SafeParcelWriter's typed write: a presence flag, then the value. */
object ParcelCodec {
    @JvmField val marker: Any? = null

    @JvmStatic fun writeTyped(parcel: Parcel, value: Any?) {
        if (value is Parcelable) {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}

/** The callback binder that carries the task the remote side completes. */
class ResultBinder(@JvmField val kind: Int, @JvmField val source: TaskCompletionSource<Any?>) : Binder()

abstract class ServiceStub(binder: android.os.IBinder, descriptor: String) :
    com.google.android.gms.internal.measurement.g7_2(binder, descriptor)
