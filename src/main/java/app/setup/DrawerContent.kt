/*
 * Fills one of two column bodies, chosen by variant. Variant 0 reads the selected section,
 * settings, activation status, account and voice name from its states. It passes them to the
 * drawer sheet along with a select callback that carries the scope, the selection and the drawer
 * state. Variant 1 lays out the settings page: a key input bound to currentState, a row of key
 * actions, an optional error, then voice and behaviour cards built from built-in plus fetched
 * voices. Fields change meaning between the two constructors and are cast back inside d.
 */
package app.setup

import account.AccountInfo
import actions.StateSetter
import activation.ActivationState
import activation.Inactive
import navigation.DrawerSelectAction
import app.documents.ui.LibraryViewModel
import pages.SettingsSectionContent
import prefs.BehaviourCardContent
import r0.k2
import r0.v0_2
import app.settings2.AssistantSettings
import app.settings2.VoiceCatalog
import u.v1_2
import voices.Voice
import widgets.Widgets

/**
 * Column content lambda: variant 0 fills the modal drawer sheet,
 * variant 1 fills the settings page (key, voice and behaviour sections).
 */
class DrawerContent : ud.f_2 {
    val variant: Int
    val currentState: v0_2
    /**
     * Holds the ee.c0_2 scope in variant 0 and the AssistantViewModel in variant 1.
     */
    val owner: Any
    /**
     * Holds the o0.p0_2 drawer state in variant 0 and, in variant 1, a String label passed to the
     * key actions row.
     */
    val payload: Any
    val settingsState: k2
    val statusState: v0_2
    /**
     * Holds the account flow in variant 0. In variant 1 it holds the busy flag, which is read as a
     * Boolean, passed to the key actions row and used alongside the refresh effect.
     */
    val accountState: k2
    /**
     * Holds the voice name flow in variant 0 and the PagesViewModel in variant 1.
     */
    val extra: Any

    constructor(
        currentState: v0_2,
        owner: ee.c0_2,
        payload: o0.p0_2,
        settingsState: k2,
        statusState: v0_2,
        accountState: k2,
        extra: k2,
    ) {
        variant = 0
        this.currentState = currentState
        this.owner = owner
        this.payload = payload
        this.settingsState = settingsState
        this.statusState = statusState
        this.accountState = accountState
        this.extra = extra
    }

    constructor(
        currentState: v0_2,
        owner: SetupViewModel,
        payload: String,
        statusState: v0_2,
        accountState: v0_2,
        settingsState: v0_2,
        extra: LibraryViewModel,
    ) {
        variant = 1
        this.currentState = currentState
        this.owner = owner
        this.payload = payload
        this.statusState = statusState
        this.accountState = accountState
        this.settingsState = settingsState
        this.extra = extra
    }

    override fun d(o: Any?, o1: Any?, o2: Any?): Any? {
        val empty = r0.j_2.a
        when (variant) {
            0 -> {
                val coroutineScope = owner as ee.c0_2
                val drawerState = payload as o0.p0_2
                val voiceNameState = extra as k2
                val composer = o1 as r0.e0_2
                val flags = o2 as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val selection: k2 = currentState
                    val section = selection.value as DrawerSection?
                    val assistantName = (settingsState.value as AssistantSettings).assistantName
                    // Any status other than Inactive counts as activated, and that includes a null
                    // status.
                    val activated = (statusState.value as ActivationState?) != Inactive
                    val account = accountState.value as AccountInfo?
                    val voiceName = voiceNameState.value as String?
                    val changed = composer.f(selection) or composer.h(coroutineScope) or composer.f(drawerState)
                    // The non-short-circuit or above evaluates all three f and h calls every time.
                    // onSelect is rebuilt when any of them is true or when L() returns r0.j_2.a.
                    var onSelect = composer.L()
                    if (changed || onSelect === empty) {
                        onSelect = DrawerSelectAction(19, coroutineScope, selection, drawerState)
                        composer.h0(onSelect)
                    }
                    // The drawer sheet is the readable AssistantSelector (the same slots in order).
                    @Suppress("UNCHECKED_CAST")
                    AssistantSelector(section as DrawerSection, assistantName, activated, account, voiceName, onSelect as (DrawerSection) -> Unit)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val viewModel = owner as SetupViewModel
                val label = payload as String
                val busyState = accountState as v0_2
                val pagesViewModel = extra as LibraryViewModel
                val composer = o1 as r0.e0_2
                val flags = o2 as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    Widgets.sectionTitle("Gemini API key", composer, 6)
                    val keyInput = currentState
                    val key = keyInput.value as String
                    val keyChanged = composer.f(keyInput)
                    var onKeyChange = composer.L()
                    if (keyChanged || onKeyChange === empty) {
                        // The key field shows the value of keyInput. Its change callback is a
                        // StateSetter of kind 12 on that same state, cached the same way as the
                        // other callbacks.
                        onKeyChange = StateSetter(keyInput, 12)
                        composer.h0(onKeyChange)
                    }
                    Widgets.textInput(key, onKeyChange as ud.c_2, "Paste your key", null, composer, 384)
                    val modifierRoot = h1.l_2.a
                    u.b_2.f(v1_2.c(modifierRoot, 10f), composer)
                    val spacing = 8f
                    val keyState: v0_2 = statusState
                    u.b_2.b(
                        null, u.h_2.g(spacing), u.h_2.g(spacing), null, 0, 0,
                        b1.n_2.d(
                            -2010929126,
                            SettingsSectionContent(label, viewModel, keyInput, keyState, busyState),
                            composer,
                        ),
                        composer, 1573296,
                    )
                    // The error line and its 8-unit gap appear only when the KeyTest held in
                    // statusState has a non-null message.
                    val error = (keyState.value as KeyTest).message
                    if (error == null) {
                        composer.X(-1278361044)
                        composer.p(false)
                    } else {
                        composer.X(-1278361043)
                        u.b_2.f(v1_2.c(modifierRoot, spacing), composer)
                        Widgets.errorText(error, null, composer, 0, 2)
                        composer.p(false)
                    }
                    val voicesState: k2 = h7.g_2.q(viewModel.voices, composer)
                    val busy = busyState.value as Boolean
                    val viewModelChanged = composer.h(viewModel)
                    var refreshEffect = composer.L()
                    if (viewModelChanged || refreshEffect === empty) {
                        // The voice refresh (setupJob 2) is rebuilt only when h(viewModel) is true
                        // or the slot is empty. It is then passed to r0.p_2.g together with busy.
                        refreshEffect = setupJob(viewModel, 2)
                        composer.h0(refreshEffect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    r0.p_2.g(busy, composer, refreshEffect as Function2<Any?, Any?, Any?>)
                    // Built-in voices are always labelled as the name followed by the detail in
                    // parentheses, even when the detail is empty.
                    val builtIn = VoiceCatalog.voiceProfiles.map { option ->
                        Pair(option.id, option.name + " (" + option.detail + ")")
                    }
                    // Fetched voices whose id is accepted by VoiceCatalog.isKnownVoice are dropped,
                    // so built-in entries come only from the catalog. A fetched voice named Nova
                    // with an empty detail is labelled Nova, and with detail UK it becomes Nova
                    // (UK).
                    @Suppress("UNCHECKED_CAST")
                    val fetched = (voicesState.value as List<Voice>)
                        .filter { voice -> !VoiceCatalog.isKnownVoice(voice.id) }
                        .map { voice ->
                            var title = voice.name
                            if (voice.detail.length != 0) {
                                title = title + " (" + voice.detail + ")"
                            }
                            Pair(voice.id, title)
                        }
                    // Built-in entries come first, followed by the fetched ones, each in their
                    // source order.
                    val options = builtIn + fetched
                    val settings = settingsState
                    // Keeps the stored voice selectable when it is in neither list.
                    val missing =
                        if (options.any { it.first == (settings.value as AssistantSettings).voiceId }) {
                            emptyList()
                        } else {
                            // For example, a stored voiceId of v9 that matches no option adds one
                            // entry, (v9, "Selected voice"). When a match is found the list is
                            // empty.
                            listOf(Pair((settings.value as AssistantSettings).voiceId, "Selected voice"))
                        }
                    Widgets.sectionTitle("Assistant", composer, 6)
                    Widgets.card(
                        null,
                        b1.n_2.d(
                            -1005335142,
                            SettingsSectionContent(missing, builtIn, fetched, viewModel, settings),
                            composer,
                        ),
                        composer, 48,
                    )
                    Widgets.sectionTitle("Behaviour", composer, 6)
                    // The behaviour card gets both view models and the settings state, with kind
                    // 5.
                    Widgets.card(
                        null,
                        b1.n_2.d(1932901699, BehaviourCardContent(5, viewModel, pagesViewModel, settings), composer),
                        composer, 48,
                    )
                    u.b_2.f(v1_2.c(modifierRoot, 24f), composer)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
