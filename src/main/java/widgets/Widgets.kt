/*
 * The small lowered widgets the setup and settings screens are built from (composer and flags
 * last, as their callers pass them). As in the rest of the Compose stand-in nothing is drawn:
 * text is shown through Text (app.motion.a6_2), and the cards run their content once.
 */
package widgets

import androidx.compose.runtime.invokeContent
import androidx.compose.ui.LayoutScopes
import app.motion.a6_2

object Widgets {
    /** A small rounded label, such as the version on the about card; color 0 is the default. */
    @JvmStatic fun badge(text: String, color: Long, composer: r0.e0_2, changed: Int) = text(text, null, composer)

    /** The heading above a settings card. */
    @JvmStatic fun sectionTitle(text: String, composer: r0.e0_2, changed: Int) = text(text, null, composer)

    /** A one-line text field showing [value]; [onValueChange] gets the edited text. */
    @JvmStatic fun textInput(value: String, onValueChange: ud.c_2, placeholder: String, modifier: Any?, composer: r0.e0_2, changed: Int) {
        text(if (value.isEmpty()) placeholder else value, modifier, composer)
    }

    /** An error line. */
    @JvmStatic fun errorText(text: String, modifier: Any?, composer: r0.e0_2, changed: Int, default: Int) = text(text, modifier, composer)

    /** A card whose column content runs once. */
    @JvmStatic fun card(modifier: Any?, content: Any?, composer: r0.e0_2, changed: Int) = invokeContent(content, LayoutScopes, composer, 0)

    /** The setup steps' form card; its column content runs once. */
    @JvmStatic fun formCard(modifier: Any?, content: Any?, composer: r0.e0_2, changed: Int, default: Int) =
        invokeContent(content, LayoutScopes, composer, 0)

    private fun text(text: String, modifier: Any?, composer: r0.e0_2) =
        a6_2.b(text, modifier, null, null, null, null, null, null, null, null, null, null, null, null, composer, 0, 0, 0)
}
