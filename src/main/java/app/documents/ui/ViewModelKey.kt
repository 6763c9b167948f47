/*
 * The key under which the activity's view-model factory knows the library view model: its class
 * name, which the factory matches against the class it is asked for.
 */
package app.documents.ui

object ViewModelKey {
    @JvmField val marker: String = "app.documents.ui.LibraryViewModel"
}
