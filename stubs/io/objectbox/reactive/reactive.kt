/*
 * Stand-in for ObjectBox's observers (io.objectbox.reactive), because ObjectBox's native library is
 * not served for Arm. observer registers with the in-memory BoxStore, which hands the observer the
 * current data at once and again after every committed transaction that changed the entity,
 * on the store's own observer thread, until the subscription is cancelled or the store closed.
 */
package io.objectbox.reactive

fun interface DataObserver<T> {
    fun onData(data: T)
}

interface DataSubscription {
    fun cancel()
    fun isCanceled(): Boolean
}

class SubscriptionBuilder<T>(private val register: (DataObserver<T>) -> DataSubscription) {
    fun observer(observer: DataObserver<T>): DataSubscription = register(observer)
}
