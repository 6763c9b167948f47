/*
 * The activation transaction: reads codes/{code} and decides the ActivationResult. A missing code
 * document or an ended validUntil gives INVALID_CODE and a code with usedBy set gives
 * ALREADY_USED. Otherwise it stores the owner's name and profile on the manager, marks the code as
 * used by this device and registers the device in devices/{uid}; the writes are committed with
 * the transaction.
 * The first commit's TaskCallable kind 0 holds the same rules with the client's write steps
 * (preconditions, the used-after-callback check); it is the fuller one and is what runs: the
 * client hands it this object as its request (codeDocument, state, code, usedBy, deviceDocument).
 */
package app.license

import android.os.Build
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction

class CodeTransaction(
    val codeDocument: DocumentReference,
    val state: LicenseManager,
    val code: String,
    val usedBy: String,
    val deviceDocument: DocumentReference,
) : Transaction.Function<ActivationResult> {

    override fun apply(transaction: Transaction): ActivationResult {
        val snapshot = transaction.get(codeDocument)
        if (!snapshot.exists()) return ActivationResult.INVALID_CODE
        if (snapshot.getString("usedBy") != null) return ActivationResult.ALREADY_USED
        // Expired means strictly earlier than now; a code with no validUntil never expires.
        val validUntil = snapshot.getTimestamp("validUntil")
        if (validUntil != null && validUntil.toDate().time < System.currentTimeMillis()) {
            return ActivationResult.INVALID_CODE
        }
        // A name that is blank after trimming is stored as null.
        state.userId = snapshot.getString("name")?.trim()?.takeIf { it.isNotEmpty() }
        state.licenseInfo = state.parseLicenseInfo(code, snapshot, System.currentTimeMillis())

        // Mark the code as used
        val serverTimestamp = FieldValue.serverTimestamp()
        transaction.update(codeDocument, mapOf("usedBy" to usedBy, "usedAt" to serverTimestamp))

        // Register this device; the model joins manufacturer and model, cut to 60 characters.
        val device = mapOf(
            "code" to code,
            "model" to (Build.MANUFACTURER + " " + Build.MODEL).take(60),
            "activatedAt" to serverTimestamp,
            "lastSeen" to serverTimestamp,
        )
        transaction.set(deviceDocument, device)
        return ActivationResult.SUCCESS
    }
}
