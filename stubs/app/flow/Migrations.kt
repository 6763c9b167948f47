/*
 * Stand-in for DataStore's DataMigrationInitializer.runMigrations (served, but private to the
 * library) under the name IteratorContinuation re-enters, in the compiled form that frame calls
 * (continuation last): it hands on to the real initializer, which runs every migration that
 * applies inside the api's updateData and then their clean-ups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.flow

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object CoroutineUtils {
    @JvmStatic
    fun runMigrations(migrations: List<DataMigration<Any?>>?, api: InitializerApi<Any?>?, completion: Continuation<Any?>): Any? =
        DataMigrationInitializer.getInitializer(migrations!!).startCoroutineUninterceptedOrReturn(api!!, completion)
}
