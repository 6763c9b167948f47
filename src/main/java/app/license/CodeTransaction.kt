/*
 * The activation transaction, as LicenseManager.activateDevice hands it to runTransaction: apply
 * runs the first commit's TaskCallable kind 0 on the client and its internal transaction, with
 * this object as its request (codeDocument, state, code, usedBy, deviceDocument). That reads
 * codes/{code} and decides the ActivationResult; on success it queues the code's update and the
 * device's record in the transaction, which the client commits.
 */
package app.license

import app.firestore.TaskCallable
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction

class CodeTransaction(
    val codeDocument: DocumentReference,
    val state: LicenseManager,
    val code: String,
    val usedBy: String,
    val deviceDocument: DocumentReference,
) : Transaction.Function<ActivationResult> {

    override fun apply(transaction: Transaction): ActivationResult =
        TaskCallable(0, transaction.firestore, this, transaction.transaction).call() as ActivationResult
}
