/*
 * Stand-ins for Firestore's transaction body and retry step under the names DocumentSyncTask's
 * transaction branch gives them (Firebase is not served here). Plain: the step runs nothing.
 */
package remote

class TransactionBody

class RetryStep(runner: Any?, kind: Int) : Runnable {
    override fun run() {}
}

// Play services' measurement client and its service proxy under the names Dispatcher's kind 2
// uses (not served). Plain.
interface RemoteClient {
    fun getService(): Any?
}

abstract class RemoteServiceProxy(binder: android.os.IBinder, descriptor: String) :
    com.google.android.gms.internal.measurement.g7_2(binder, descriptor)
