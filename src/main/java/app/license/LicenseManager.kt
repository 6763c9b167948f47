/*
 * Checks and activates a device licence in Firestore, keyed by an anonymous Firebase Auth user id.
 * checkRegistration reads the devices document for that id. isExpired then follows its code field
 * to the codes document, fills licenseInfo and compares validUntil with the clock. A registered,
 * unexpired device gets lastSeen stamped. activateDevice runs a CodeTransaction over the code and
 * device documents and returns its result. Both public methods rethrow cancellation and turn other
 * failures into status values.
 */
package app.license

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class LicenseManager(context: Context) {
    
    private val prefs by lazy {
        context.getSharedPreferences("sc_prefs", Context.MODE_PRIVATE)
    }
    
    // The license owner's name, set by a successful activation transaction (TaskCallable kind 0).
    var userId: String? = null
    
    /**
     * Filled by isExpired whenever the device document names a code, and nothing here resets it to
     * null.
     */
    var licenseInfo: LicenseProfile? = null
    
    // Whether a license is required: Remote Config can switch it off; until it does, it is on.
    val lazyDelegate = lazy {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("license_required" to true))
        config.getBoolean("license_required")
    }
    
    suspend fun checkRegistration(): RegistrationStatus {
        return try {
            // A sign-in that yields no user is reported as UNREACHABLE, not NOT_REGISTERED.
            val uid = getAnonymousUserId() ?: return RegistrationStatus.UNREACHABLE
            val deviceRef = FirebaseFirestore.getInstance()
                .collection("devices")
                .document(uid)
            
            val deviceSnap = deviceRef.get().await()
            
            // No device document means this anonymous user has never activated a code.
            if (!deviceSnap.exists()) {
                return RegistrationStatus.NOT_REGISTERED
            }
            
            if (isExpired(deviceSnap)) {
                return RegistrationStatus.EXPIRED
            }
            
            // a failed update doesn't change the result
            runCatching { deviceRef.update("lastSeen", FieldValue.serverTimestamp()).await() }
            
            RegistrationStatus.REGISTERED
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("License", "licence check failed: ${e.javaClass.simpleName}: ${e.message}")
            // permission denied means the device isn't registered;
            // any other failure means the state can't be checked
            if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                RegistrationStatus.NOT_REGISTERED
            } else {
                RegistrationStatus.UNREACHABLE
            }
        }
    }
    
    suspend fun activateDevice(code: String): ActivationResult {
        return try {
            val uid = getAnonymousUserId() ?: return ActivationResult.UNREACHABLE
            val firestore = FirebaseFirestore.getInstance()
            val codeRef = firestore.collection("codes").document(code)
            val deviceRef = firestore.collection("devices").document(uid)
            
            firestore.runTransaction(
                CodeTransaction(codeRef, this, code, uid, deviceRef)
            ).await()!!
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("License", "activation failed: ${e.javaClass.simpleName}")
            // Only network errors and Firestore UNAVAILABLE count as UNREACHABLE; every other
            // exception, permission denied included, gives FAILED.
            when {
                e is FirebaseNetworkException -> ActivationResult.UNREACHABLE
                e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.UNAVAILABLE -> ActivationResult.UNREACHABLE
                else -> ActivationResult.FAILED
            }
        }
    }
    
    // loads the licence of the device's code and tells whether it has run out
    private suspend fun isExpired(deviceSnap: DocumentSnapshot): Boolean {
        // A device document with no code string counts as not expired, and licenseInfo keeps its
        // previous value.
        val code = deviceSnap.getString("code") ?: return false
        val codeSnap = FirebaseFirestore.getInstance().collection("codes").document(code).get().await()!!
        // Set before the expiry test, so licenseInfo is filled even when the licence has run out.
        licenseInfo = parseLicenseInfo(code, codeSnap, getTimestampField(deviceSnap, "activatedAt"))
        
        // A code without a validUntil timestamp never expires.
        val validUntil = codeSnap.getTimestamp("validUntil") ?: return false
        // Strictly before now: validUntil at 1,000 ms with the clock at 1,001 ms gives true, and
        // equal times still count as valid.
        return validUntil.toDate().time < System.currentTimeMillis()
    }
    
    /**
     * Reuses the signed-in user's uid when there is one, so repeated calls keep the same devices
     * document.
     */
    private suspend fun getAnonymousUserId(): String? {
        val auth = FirebaseAuth.getInstance()
        val currentUid = auth.currentUser?.uid
        if (currentUid != null) {
            return currentUid
        }
        return auth.signInAnonymously().await().user?.uid
    }
    
    /**
     * Missing or empty fields become null, and activatedAt comes from the device document, not the
     * code.
     */
    fun parseLicenseInfo(code: String, codeSnap: DocumentSnapshot, activatedAt: Long?): LicenseProfile {
        return LicenseProfile(
            code = code,
            name = getStringField(codeSnap, "name"),
            email = getStringField(codeSnap, "email"),
            phone = getStringField(codeSnap, "phone"),
            plan = getStringField(codeSnap, "plan"),
            note = getStringField(codeSnap, "note"),
            createdAt = getTimestampField(codeSnap, "createdAt"),
            activatedAt = activatedAt,
            validUntil = getTimestampField(codeSnap, "validUntil")
        )
    }
    
    private fun getStringField(snap: DocumentSnapshot, field: String): String? {
        // Non-string, empty or whitespace-only values become null, and "  Ann " becomes "Ann".
        return (snap.get(field) as? String)?.trim()?.takeIf { it.isNotEmpty() }
    }
    
    private fun getTimestampField(snap: DocumentSnapshot, field: String): Long? {
        // A Timestamp becomes epoch milliseconds, and any other type gives null.
        return (snap.get(field) as? Timestamp)?.toDate()?.time
    }
}
