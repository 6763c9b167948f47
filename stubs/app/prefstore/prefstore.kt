/*
 * DataStore Preferences' key and preference map under the names app.support.ParcelHelpers uses:
 * the real androidx.datastore classes.
 */
package app.prefstore

typealias PreferenceKey = androidx.datastore.preferences.core.Preferences.Key<Any>
typealias PreferenceMap = androidx.datastore.preferences.core.Preferences
