/*
 * Stand-in for DataStore's MIGRATE_ALL_KEYS (served, but internal to the library): the set that
 * means "migrate every key". Hands on to the real one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.migration

object MigrationKeys {
    @JvmStatic val ALL: Set<String> get() = androidx.datastore.preferences.MIGRATE_ALL_KEYS
}
