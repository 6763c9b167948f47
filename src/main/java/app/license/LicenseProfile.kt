/*
 * Holds the buyer's license details and turns them into display text: a contact address, a plan
 * label and the time left. When the explicit email or plan is missing, the note's prefix decides
 * the result instead.
 */
package app.license

private const val HOUR_MS = 3_600_000L
private const val DAY_MS = 86_400_000L

// Longest span between creation and end that still counts as a free trial.
private const val TRIAL_MAX_MS = 10 * DAY_MS

/**
 * Who the buyer is, plus when their license starts/ends. All fields besides [code] can be
 * missing.
 */
data class LicenseProfile(
    val code: String,
    val name: String?,
    val email: String?,
    val phone: String?,
    val plan: String?,
    val note: String?,
    val createdAt: Long?,
    val activatedAt: Long?,
    val validUntil: Long?,
) {
    /**
     * The contact address: [email], or else an address in angle brackets inside a [note] that
     * starts with "Website:" or "Free trial:".
     */
    fun contactEmail(): String? {
        // Any non-null email is returned as it is, and the note is not consulted.
        email?.let { return it }
        val fromNote = note
            ?.takeIf {
                it.startsWith("Website:")
                    || it.startsWith("Free trial:")
            }
            ?: return null

        val value = fromNote.substringAfter('<', "").substringBefore('>')
        // Only surface the bracketed text when it is an e-mail address.
        return value.takeIf { it.contains('@') }
    }

    /**
     * n of 1 gives "1 hour left"; n of 3 gives "3 days left".
     */
    private fun formatUnits(n: Long, unit: String): String =
        "$n $unit" + (if (n == 1L) "" else "s") + " left"

    fun planLabel(): String {
        // A known plan code takes priority over every note-based rule below.
        when (plan) {
            "free" -> return "Complimentary"
            "paid" -> return "Paid"
            "trial" -> return "Free trial"
            else -> {}
        }
        // No known plan: a "Free trial:" note with at most ten days between creation and end
        // counts as a trial.
        val end = validUntil
        val note = note
        // Created at day 0 and ending at day 10 counts as a trial. Ending at day 11 falls through
        // to the Paid rule, because the note still starts with "Free trial:".
        if (end != null
            && note != null
            && note.startsWith("Free trial:")
            && createdAt != null
            && (end - createdAt) <= TRIAL_MAX_MS
        ) return "Free trial"

        // Any other "Free trial:" or "Website:" note counts as paid.
        if (note != null && (note.startsWith("Free trial:") || note.startsWith("Website:"))) {
            return "Paid"
        }
        // Anything else: a license without an end date is a lifetime one.
        return if (end == null) "Lifetime" else "Standard"
    }

    /**
     * How much time is left before [validUntil] ends, e.g. "5 days left".
     */
    fun timeLeftText(now: Long): String {
        val end = validUntil ?: return "No end date"
        val remaining = end - now
        if (remaining <= 0) return "Ended"
        // Rounds up to whole units: 90 minutes left gives "2 hours left", 1.5 days gives "2 days
        // left", and exactly 24 hours is not below DAY_MS, so it gives "1 day left".
        return if (remaining < DAY_MS) {
            formatUnits((remaining + HOUR_MS - 1) / HOUR_MS, "hour")
        } else {
            formatUnits((remaining + DAY_MS - 1) / DAY_MS, "day")
        }
    }

}
