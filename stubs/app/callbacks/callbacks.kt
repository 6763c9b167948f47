/*
 * Stand-in for DataStore's internal read states (androidx.datastore.core.State and its Data and
 * ReadException, internal to the served library, so not reachable under these names): StepEmitter
 * kind 0 rethrows a Failure and unwraps a Value. Only the members it reads. Also c2_2, Compose
 * foundation's pointer-input scope action under an app.callbacks name (a renderer: nothing runs it).
 */
package app.callbacks

abstract class StoreState

class Failure(val throwable: Throwable) : StoreState()

class Value(val value: Any?) : StoreState()

/** pointer-input scope action: logic, state, job and scope */
class c2_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
