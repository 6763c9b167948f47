/*
 * Two bodies of the settings page (DrawerContent), chosen by the constructor: the Gemini key
 * actions row (save, test, remove) and the assistant card's pickers (voice, microphone
 * sensitivity). They are the readable ApiKeyActions and VoiceSettingsGroup, which the readable
 * settings page (VoiceSettingsContent) calls with the same values.
 */
package pages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.LayoutScopes
import app.documents.ui.ApiKeyActions
import app.documents.ui.VoiceSettingsGroup
import app.settings2.AssistantSettings
import app.setup.KeyTest
import app.setup.SetupViewModel

@Suppress("UNCHECKED_CAST")
class SettingsSectionContent private constructor(
    val variant: Int,
    val viewModel: SetupViewModel,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : ud.f_2 {

    /** The key actions: [savedKey] the stored key, [keyInput] the typed key, [keyState] the KeyTest, [hasKey] whether one is stored. */
    constructor(savedKey: String, viewModel: SetupViewModel, keyInput: r0.v0_2, keyState: r0.v0_2, hasKey: r0.v0_2) :
        this(0, viewModel, savedKey, keyInput, keyState, hasKey)

    /** The pickers: voice options (id, label) in the order [missing], [builtIn], [fetched]. */
    constructor(missing: List<Pair<String, String>>, builtIn: List<Pair<String, String>>, fetched: List<Pair<String, String>>,
                viewModel: SetupViewModel, settings: r0.k2) :
        this(1, viewModel, missing, builtIn, fetched, settings)

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (variant == 0) {
            // The flow row's scope carries nothing the buttons use.
            (p1 as? FlowRowScope ?: object : FlowRowScope {}).ApiKeyActions(
                first as String, viewModel, second as MutableState<String>, third as MutableState<KeyTest>,
                fourth as MutableState<Boolean>,
            )
        } else {
            (p1 as? ColumnScope ?: LayoutScopes).VoiceSettingsGroup(
                first as List<Pair<String, String>>, ArrayList(second as List<Pair<String, String>>),
                ArrayList(third as List<Pair<String, String>>), viewModel, fourth as State<AssistantSettings>,
            )
        }
        return Unit
    }
}
