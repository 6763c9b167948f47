/*
 * Stand-ins under the names app.support.ParcelHelpers uses: EnumChecks is the shrunk build's check
 * of an unboxed enum (its ordinal + 1) against a constant; PreferenceStoreDelegate is DataStore's
 * preferencesDataStore property delegate, handed on to the real androidx.datastore.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty

object EnumChecks {
    @JvmStatic fun matches(value: Int, constant: Int): Boolean = value == constant
}

@Suppress("UNCHECKED_CAST")
class PreferenceStoreDelegate(
    name: String,
    corruptionHandler: app.common.ValueWrapper?,
    produceMigrations: (Any?) -> Any?,
    scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> by preferencesDataStore(
    name,
    corruptionHandler?.value as ReplaceFileCorruptionHandler<Preferences>?,
    { context -> produceMigrations(context) as List<DataMigration<Preferences>> },
    scope,
)
