/*
 * Stand-ins for a Play services client and its service proxy under the names
 * app.dispatch2.TaggedAdapter's kind 2 uses (not served); the proxy's sending is g7_2's.
 */
package app.remote

import android.os.IBinder

abstract class RemoteClient : app.gms.ServiceClient()

open class RequestService(binder: IBinder, descriptor: String) :
    com.google.android.gms.internal.measurement.g7_2(binder, descriptor)
