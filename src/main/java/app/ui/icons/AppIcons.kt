/* Icons of the setup flow's top bar (named vectors: nothing is drawn, see app.icons). */
package app.ui.icons

object AppIcons {
    val Back = app.icons.BackIcon
}
