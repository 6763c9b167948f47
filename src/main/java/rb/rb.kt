/*
 * rb.u0 is the shrunk name of the main view model (MainActivity's factory key "rb.u0"): it is
 * app.setup.SetupViewModel, which holds every member the callers use.
 */
package rb

typealias u0_2 = app.setup.SetupViewModel
