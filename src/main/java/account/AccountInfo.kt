/*
 * The signed-up account the drawer's profile card shows: the licence profile (buyer, plan, dates).
 */
package account

typealias AccountInfo = app.license.LicenseProfile
