/*
 * Stand-in for Firebase's deferred component registry under the name AuthTokenProvider registers
 * with (Firebase is not served): no auth component is ever available here, so a registered
 * callback is kept and never called.
 */
package app.component

class ComponentRegistry {
    private val callbacks = ArrayList<app.registry.RegistrationCallback>()

    fun register(callback: app.registry.RegistrationCallback) {
        callbacks.add(callback)
    }
}
