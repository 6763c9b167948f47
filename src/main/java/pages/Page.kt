/*
 * A knowledge page as the pages screens show it: the open document's state (its id, title and
 * blocks), as the library view model publishes it.
 */
package pages

typealias Page = app.documents.ui.DocumentState
