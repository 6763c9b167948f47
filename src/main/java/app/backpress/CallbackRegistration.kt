/*
 * Pairs a callback with an optional owner. Two registrations are equal exactly when both the
 * callback and the owner match.
 */
package app.backpress

import a9.b2_2
import androidx.lifecycle.u_2

/**
 * Pairs a [BackCallback] with the lifecycle owner it was added for.
 */
class CallbackRegistration(
    val owner: u_2?,
    val callback: BackCallback,
) : b2_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackRegistration) return false

        if (callback != other.callback) return false
        if (owner != other.owner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        // A null owner contributes 0, which agrees with equals treating two null owners as equal.
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
    }
}
