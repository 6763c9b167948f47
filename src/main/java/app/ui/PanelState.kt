/*
 * The navigation drawer's state as the setup flow's detail screens receive it (SetupStepsContent
 * hands it to SetupContent, whose pages content opens the drawer from the top bar).
 */
package app.ui

typealias PanelState = o0.p0_2
