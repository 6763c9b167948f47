/*
 * Stand-in for DataStore's internal read states (androidx.datastore.core.State and its Data and
 * ReadException, internal to the served library, so not reachable under these names): StepEmitter
 * kind 0 rethrows a Failure and unwraps a Value. Only the members it reads.
 */
package app.callbacks

abstract class StoreState

class Failure(val throwable: Throwable) : StoreState()

class Value(val value: Any?) : StoreState()

/**
 * Stand-in for r_2, the shrunk merged name (MultiHolder kind 3) of lifecycle's ViewModelLazy
 * (served), the delegate of activity-ktx's viewModels(): getValue() hands on to the real
 * ViewModelLazy, which makes the view model on the first read and keeps it.
 */
class r_2(
    modelClass: kotlin.reflect.KClass<*>,
    storeProducer: () -> Any,
    factoryProducer: () -> Any,
    extrasProducer: () -> Any,
) {
    @Suppress("UNCHECKED_CAST")
    private val lazy = androidx.lifecycle.ViewModelLazy(
        modelClass as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>,
        { storeProducer() as androidx.lifecycle.ViewModelStore },
        { factoryProducer() as androidx.lifecycle.ViewModelProvider.Factory },
        { extrasProducer() as androidx.lifecycle.viewmodel.CreationExtras },
    )

    fun getValue(): Any? = lazy.value
}
