/*
 * Tracks whether the app's license is usable and publishes the state, owner name and profile as
 * StateFlows for observers. The starting state comes only from flags stored through LicenseCache.
 * After that, activate and refresh call remoteConfig while holding one mutex, so a remote call and
 * the flag writes that follow it never interleave with another call's. Successful outcomes store
 * the flags and a verification time. That stored time later lets a connection error keep the
 * license ACTIVE within the grace window.
 */
package app.license

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import util.normalizeLicenseCode

private const val KEY_ACTIVATED = "activated"
private const val KEY_REVOKED = "revoked"
private const val KEY_OWNER_NAME = "owner_name"
private const val KEY_LAST_VERIFIED = "last_verified"

// Minimum time between two remote checks while the license is active (15 minutes).
private const val CHECK_DEBOUNCE_MS = 900_000L

// How far the clock may lie before the last verification (10 minutes).
private const val CLOCK_SKEW_MS = 600_000L

// How long a verified license stays usable without a new check (7 days).
private const val GRACE_MS = 604_800_000L

class LicenseManager2(
    private val remoteConfig: LicenseManager,
    private val cache: LicenseCache,
) {

    /**
     * Every time check, both the debounce and the grace window, reads the time through this one
     * function.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }

    private val mutex = Mutex()

    /**
     * Uses only stored data: NOT_REQUIRED when remoteConfig.lazyDelegate is false, ACTIVE if
     * activated and verified within the grace window, REVOKED if flagged revoked, otherwise
     * CHECKING until refresh runs.
     */
    private val statusHolder = MutableStateFlow(
        when {
            !remoteConfig.lazyDelegate.value -> LicenseState.NOT_REQUIRED
            cache.prefs.getBoolean(KEY_ACTIVATED, false) && isRecentlyVerified() -> LicenseState.ACTIVE
            cache.prefs.getBoolean(KEY_REVOKED, false) -> LicenseState.REVOKED
            else -> LicenseState.CHECKING
        },
    )

    val status: StateFlow<LicenseState> = statusHolder.asStateFlow()

    /**
     * Kept in memory only, so it starts at 0 and the first refresh after construction always
     * reaches the remote check.
     */
    private var lastCheckMillis = 0L

    private val ownerNameHolder = MutableStateFlow(cache.prefs.getString(KEY_OWNER_NAME, null))

    val ownerName: StateFlow<String?> = ownerNameHolder.asStateFlow()

    private val profileHolder = MutableStateFlow(cache.loadProfile())

    val profile: StateFlow<LicenseProfile?> = profileHolder.asStateFlow()

    suspend fun activate(code: String): ActivationResult {
        // A code that normalizeLicenseCode rejects returns INVALID_CODE without taking the lock or
        // contacting the remote.
        val validCode = normalizeLicenseCode(code) ?: return ActivationResult.INVALID_CODE
        mutex.withLock {
            val result = remoteConfig.activateDevice(validCode)
            if (result == ActivationResult.SUCCESS) {
                // The owner name changes only when userId is non-null; otherwise the previously
                // stored name stays.
                remoteConfig.userId?.let { userId ->
                    cache.prefs.edit().putString(KEY_OWNER_NAME, userId).apply()
                    ownerNameHolder.value = userId
                }
                publishProfile(remoteConfig.licenseInfo)
                // Marking active last means observers see ACTIVE only after the profile has been
                // published.
                markActive()
            }
            return result
        }
    }

    /**
     * Clears the revoked flag and stamps the verification time, so isRecentlyVerified measures
     * from this moment.
     */
    private fun markActive() {
        cache.prefs.edit().putBoolean(KEY_ACTIVATED, true).apply()
        cache.prefs.edit().putBoolean(KEY_REVOKED, false).apply()
        cache.prefs.edit().putLong(KEY_LAST_VERIFIED, clock()).apply()
        statusHolder.value = LicenseState.ACTIVE
    }


    suspend fun refresh(force: Boolean = false) {
        mutex.withLock {
            if (!remoteConfig.lazyDelegate.value) {
                statusHolder.value = LicenseState.NOT_REQUIRED
                return
            }

            // Only the ACTIVE state is debounced; every other state checks on each call. For
            // example, an active license checked at 10:00 skips a call at 10:10 but checks at
            // 10:16 or when force is set.
            val now = clock()
            val current = statusHolder.value
            // Skip the remote check if the license is active and was checked recently.
            if (!force && current == LicenseState.ACTIVE && now - lastCheckMillis < CHECK_DEBOUNCE_MS) return
            // Stamped before the remote call, so a check that ends in a connection error still
            // starts a new debounce window.
            lastCheckMillis = now

            when (remoteConfig.checkRegistration()) {
                RegistrationStatus.REGISTERED -> {
                    publishProfile(remoteConfig.licenseInfo)
                    markActive()
                }

                RegistrationStatus.NOT_REGISTERED -> {
                    // The stored profile is cleared in every not-registered case.
                    cache.saveProfile(null)
                    profileHolder.value = null
                    // A device that was once activated, or is already revoked, becomes REVOKED; a
                    // device never activated is asked to activate.
                    if (cache.prefs.getBoolean(KEY_ACTIVATED, false)
                        || cache.prefs.getBoolean(KEY_REVOKED, false)
                    ) {
                        cache.prefs.edit().putBoolean(KEY_ACTIVATED, false).apply()
                        cache.prefs.edit().putBoolean(KEY_REVOKED, true).apply()
                        statusHolder.value = LicenseState.REVOKED
                    } else {
                        statusHolder.value = LicenseState.NEEDS_ACTIVATION
                    }
                }

                RegistrationStatus.UNREACHABLE -> {
                    // Writes nothing. ACTIVE is kept only if the license is activated and was last
                    // verified within the window: verified 3 days ago stays ACTIVE, verified 8
                    // days ago shows NEEDS_INTERNET.
                    val withinGrace =
                        cache.prefs.getBoolean(KEY_ACTIVATED, false) && isRecentlyVerified()
                    statusHolder.value =
                        if (withinGrace) LicenseState.ACTIVE else LicenseState.NEEDS_INTERNET
                }

                RegistrationStatus.EXPIRED -> {
                    publishProfile(remoteConfig.licenseInfo)
                    // Zeroing the time makes isRecentlyVerified fail from now on, so neither a
                    // later connection error nor a restart can restore ACTIVE from the grace
                    // window.
                    cache.prefs.edit().putLong(KEY_LAST_VERIFIED, 0L).apply()
                    statusHolder.value = LicenseState.EXPIRED
                }
            }
        }
    }


    private fun isRecentlyVerified(): Boolean {
        // A negative elapsed time means the stored time is ahead of the clock, and up to 10
        // minutes of that is accepted. A stamp 11 minutes ahead fails, and so does a missing stamp
        // read as 0.
        val elapsed = clock() - cache.prefs.getLong(KEY_LAST_VERIFIED, 0L)
        return elapsed in -CLOCK_SKEW_MS..GRACE_MS
    }

    /**
     * A null profile leaves the earlier one in place, both stored and in the flow.
     */
    private fun publishProfile(info: LicenseProfile?) {
        if (info == null) return
        cache.saveProfile(info)
        profileHolder.value = info
    }
}
