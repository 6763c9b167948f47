/*
 * Stand-in for DataStore's internal read states (androidx.datastore.core.State and its Data and
 * ReadException, internal to the served library, so not reachable under these names): StepEmitter
 * kind 0 rethrows a Failure and unwraps a Value. Only the members it reads.
 */
package app.callbacks

abstract class StoreState

class Failure(val throwable: Throwable) : StoreState()

class Value(val value: Any?) : StoreState()
