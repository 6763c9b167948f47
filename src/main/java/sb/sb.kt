/*
 * sb.g is the shrunk name of the library view model (MainActivity's factory key "sb.g"): it is
 * app.documents.ui.LibraryViewModel, which holds every member the callers use.
 */
package sb

typealias g_2 = app.documents.ui.LibraryViewModel
