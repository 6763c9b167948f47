/*
 * Stand-ins for Firestore's transaction body and retry step under the names DocumentSyncTask's
 * transaction branch gives them (Firebase is not served here). Plain: the step runs nothing.
 */
package remote

class TransactionBody

class RetryStep(runner: Any?, kind: Int) : Runnable {
    override fun run() {}
}
