/*
 * The settings page's behaviour card (DrawerContent, kind 5, and VoiceSettingsContent): one switch
 * for each boolean setting saveSettingJob writes, showing its stored value from the settings state:
 * barge-in and crash reports through the assistant's view model, nearby sections through the
 * library's.
 */
package prefs

import app.documents.ui.LibraryViewModel
import app.settings2.AssistantSettings
import app.setup.SetupViewModel
import app.setup.saveSettingJob
import app.ui2.ShowSwitchRow

class BehaviourCardContent(val kind: Int, val viewModel: SetupViewModel, val pagesViewModel: LibraryViewModel, val settings: r0.k2) : ud.f_2 {

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val current = settings.value as AssistantSettings
        row("Barge-in", current.bargeInEnabled) { viewModel.runTask(saveSettingJob(viewModel, it, 0)) }
        row("Send crash reports", current.telemetryEnabled) { viewModel.runTask(saveSettingJob(viewModel, it, 1)) }
        row("Include nearby sections", current.includeNearbySections) { viewModel.runTask(saveSettingJob(pagesViewModel, it, 2)) }
        return Unit
    }

    private fun row(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        ShowSwitchRow(label, checked, onCheckedChange, null, true, null, 0, 0)
}
