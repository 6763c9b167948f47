/*
 * Stand-in for Firebase components' OptionalProvider and LazySet under the names DispatchTask's
 * opcodes 22 and 23 use (Firebase is not served). Only the fields those branches read and write.
 */
package app.providers

import app.inject.ValueProvider

class ProvideHolder {
    fun interface Handler {
        fun handle(provider: ValueProvider)
    }

    @JvmField var handler: Handler? = null
    @JvmField var delegate: ValueProvider = NOT_PROVIDED

    companion object {
        @JvmField val NOT_PROVIDED: ValueProvider = ValueProvider { null }
    }
}

class ProviderSet {
    @JvmField var values: MutableSet<Any?>? = null
    @JvmField val pending: MutableSet<ValueProvider> = HashSet()
}
