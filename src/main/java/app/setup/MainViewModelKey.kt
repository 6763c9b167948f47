/*
 * The key under which the activity's view-model factory knows the main view model: its class
 * name, which the factory matches against the class it is asked for.
 */
package app.setup

object MainViewModelKey {
    @JvmField val marker: String = "app.setup.SetupViewModel"
}
