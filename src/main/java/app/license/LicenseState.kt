/*
 * Where the app's license stands, as LicenseManager2 publishes it. Only ACTIVE and NOT_REQUIRED
 * let the assistant run; NEEDS_INTERNET means the check could not reach the server.
 */
package app.license

enum class LicenseState {
    NOT_REQUIRED,
    ACTIVE,
    REVOKED,
    CHECKING,
    NEEDS_ACTIVATION,
    NEEDS_INTERNET,
    EXPIRED,
}

/** The same state under the name the key wipe and the activation card use. */
typealias LicenseStatus = LicenseState
