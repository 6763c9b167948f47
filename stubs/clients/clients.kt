/*
 * Stand-ins for Play services' client and parcelable payload under the names Dispatcher's
 * remote-call kinds use; the Play services API client is not served.
 */
package clients

import android.os.Parcel

interface ParcelPayload {
    fun writeToParcel(dest: Parcel, flags: Int)
}

interface ServiceClient {
    fun getService(): Any?
}
