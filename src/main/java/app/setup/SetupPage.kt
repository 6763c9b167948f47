/*
 * The app's sections, in drawer order: the drawer, the side menu, the top bar and the screen
 * switch all pick from this one set (the code names it SetupPage, SetupSection, DrawerSection,
 * VoiceDestination, Destination and SetupEvent). The screen switch goes by ordinal, so the order
 * is fixed: home, knowledge pages, settings, reminders, help, profile (assistant info), about.
 */
package app.setup

import androidx.compose.ui.graphics.vector.ImageVector

enum class SetupPage(val title: String, val icon: ImageVector) {
    HOME("Home", ImageVector("Home")),
    KNOWLEDGE("Knowledge", ImageVector("Knowledge")),
    SETTINGS("Settings", app.icons.LineIcons.Settings),
    REMINDERS("Reminders", ImageVector("Reminders")),
    HELP("Help & Support", ImageVector("Help")),
    PROFILE("Profile", ImageVector("Profile")),
    ABOUT("About", ImageVector("About")),
}

typealias SetupSection = SetupPage
typealias SetupEvent = SetupPage
typealias DrawerSection = SetupPage
typealias VoiceDestination = SetupPage
