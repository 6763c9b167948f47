/*
 * What LicenseManager.checkRegistration found for this device in the license database.
 */
package app.license

enum class RegistrationStatus {
    REGISTERED,
    NOT_REGISTERED,
    EXPIRED,
    UNREACHABLE,
}
