/*
 * Stand-ins for Firebase components' container API (ComponentContainer, Qualified, Deferred and the
 * restricted publisher) under the names app.core2.CryptoParamsBuilder uses; Firebase is not served.
 * Plain.
 */
package components

import app.inject.ValueProvider

/** A dependency type (Qualified.unqualified). */
data class QualifiedType(@JvmField val type: Class<*>) {
    override fun toString(): String = type.name

    companion object {
        @JvmStatic fun of(type: Class<*>): QualifiedType = QualifiedType(type)
    }
}

/** Deferred: a provider that may arrive later. */
interface DeferredValue

/** ComponentContainer. */
interface ComponentLookup {
    fun get(type: Class<*>): Any?
    fun get(type: QualifiedType): Any?
    fun getProvider(type: Class<*>): ValueProvider?
    fun getProvider(type: QualifiedType): ValueProvider?
    fun getDeferred(type: Class<*>): DeferredValue?
    fun getDeferred(type: QualifiedType): DeferredValue?
    fun setOf(type: QualifiedType): Set<*>
    fun setOfProvider(type: QualifiedType): ValueProvider?
}

/** The restricted publisher handed out for the container's own: it publishes through that one. */
class BlockedPublisher(publisher: events.EventPublisher) : events.EventPublisher by publisher
