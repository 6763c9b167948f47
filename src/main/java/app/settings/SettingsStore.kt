/*
 * Wraps a Preferences DataStore named name with blocking calls. Each call runs the suspending
 * DataStore API inside runBlocking, so the caller's thread waits until the edit commits or the
 * first snapshot arrives. A corrupt file is replaced with empty preferences, and no migrations
 * run.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class SettingsStore(context: Context, val name: String) {

	val threadLocal = ThreadLocal<Any?>()

	/** Built in the constructor from the named preferences delegate. */
	val dataStore: DataStore<Preferences> = preferencesDataStore(
		name = name,
		corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
		produceMigrations = { emptyList() },
	).getValue(context, ::dataStore)

	fun edit(c: (MutablePreferences) -> Unit) {
		runBlocking { dataStore.edit { c(it) } }
	}

	/**
	 * Returns the stored Long for key, or l when the key is absent, reading only the first
	 * snapshot that data emits.
	 */
	fun readValue(key: Preferences.Key<Long>, l: Long?): Any? =
		runBlocking { dataStore.data.first()[key] ?: l }
}
