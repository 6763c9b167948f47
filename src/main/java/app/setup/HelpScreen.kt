/*
 * Shows a help screen of common questions as an accordion, with the "Report a bug" card (whose
 * bug-report page takes the list's place while open) and two buttons below that open a key setup
 * guide and a key entry dialog. voiceSection holds which answer is open as a single index
 * and gives each row an expanded flag and a toggle callback. faqAnswer only draws what it is given
 * and reports taps, so every open and close rule lives in the parent. Each dialog is drawn only
 * while its flag is true and receives a lambda that clears that flag.
 */
@file:JvmName("HelpScreen")
package app.setup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ChevronRight
import app.legal.LegalSection
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.ui2.PageCard
import app.ui2.showIconRow

// Help: short answers to common questions, as question and answer pairs.
val faqItems = listOf(
    LegalSection(
        "My activation code does not work",
        "Type the whole code from your email, including GARBETEC, and check your internet. One code works on one phone. If you reinstalled the app, cleared its data or changed phones, report it with the form below and we will help.",
    ),
    LegalSection(
        "How do I renew my plan?",
        "Buy again on store.example/products/app and choose to renew with your current code. It does not renew by itself. Your code and the time left are on the Profile page.",
    ),
    LegalSection(
        "Garbetec does not answer from my documents",
        "Open Knowledge and check that the file was added and prepared. A file that failed can be tried again. Garbetec answers from your files and says so when they do not cover a question.",
    ),
    LegalSection(
        "A file will not upload",
        "PDF, Word (.docx), text and Markdown files up to 10 MB are accepted, and PDFs up to 1,000 pages. Password-protected PDFs and the old .doc format are not. Split a very long PDF into smaller files.",
    ),
    LegalSection(
        "Garbetec cannot hear me",
        "Allow the microphone for Garbetec in your phone's app settings, check that your mic is not muted, and try a higher microphone sensitivity in Settings.",
    ),
    LegalSection(
        "My Gemini key shows an error",
        "Open Settings and test your key. Google sets the limits and any charges on your key, so also check it in Google AI Studio. You can remove it and save a new one.",
    ),
    LegalSection(
        "The conversation stopped",
        "One conversation lasts up to 15 minutes. Tap the mic to start another. It also goes quiet during a phone call.",
    ),
    LegalSection(
        "I paid but did not get a code",
        "Check your spam folder first. If money was taken and no code arrived, or you were charged twice, send the form below with the payment reference. Issued activation codes are not refundable."
    ),
    LegalSection(
        "How do I update the app?",
        "Open About. When a newer version is there, you can download it inside the app, and Android asks you before installing.",
    ),
)

// Help content; it can open the key steps, the voice key dialog and, in place of the list, the bug-report page.
@JvmOverloads
@Composable
fun voiceSection(
    voice: SetupViewModel,
    modifier: Modifier,
    bugReport: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) },
) {
    if (bugReport.value) {
        // The page's fields, in MainScreenContent's order: back, sent, the typed email, title, details, email,
        // licence, context, scope, error, sending; its back button closes it.
        val field = { value: Any? -> mutableStateOf(value) as r0.v0_2 }
        val email = remember { field("") }
        MainScreenContent(
            { bugReport.value = false }, remember { field(false) }, email.value as String, remember { field("") },
            remember { field("") }, email, voice.licenseProfile.collectAsState() as r0.k2, LocalContext.current,
            rememberCoroutineScope(), remember { field(null) }, remember { field(false) }, 0,
        ).invoke(currentComposer, 0)
        return
    }
    // Saved with rememberSaveable, so an open key dialog stays open when the activity is
    // recreated, for example on rotation.
    var keyDialog by rememberSaveable { mutableStateOf(false) }
    // Index into faqItems of the one expanded answer, or -1 when none is open; holding a single
    // index means opening one answer closes any other.
    var openItem by rememberSaveable { mutableIntStateOf(-1) }
    // Held with plain remember, unlike the two flags above, so the guide closes if the activity is
    // recreated.
    var keySteps by remember { mutableStateOf(false) }

    // The dialogs are composed ahead of the list but are independent, so both can be shown at once
    // if both flags are set.
    if (keySteps) {
        ApiKeyHelpDialog { keySteps = false }
    }

    if (keyDialog) {
        ApiKeyDialog(voice) { keyDialog = false }
    }

    showIconRow(modifier) {
        // Each LegalSection is destructured into its question and answer, and its list position
        // becomes the index compared with openItem.
        faqItems.forEachIndexed { index, (question, answer) ->
            faqAnswer(question, answer, openItem == index) {
                // Tapping the open row sets -1 and closes it; tapping another row moves the index.
                // With openItem = 2, a tap on row 2 gives -1, and a tap on row 4 gives 4, which
                // closes row 2.
                openItem = if (openItem == index) -1 else index
            }
        }
        // The "Report a bug" card, which the answers above point to.
        Spacer(Modifier.height(16.dp))
        PageCard { actionButtonContent(bugReport, 1)(this) }
        TextButton(onClick = { keySteps = true }) {
            Text("How it works")
        }
        TextButton(onClick = { keyDialog = true }) {
            Text("Deepgram key")
        }
    }
}

/**
 * Draws one question row and its collapsible answer, and holds no state of its own: expanded comes
 * from the caller and onToggle reports the tap back to it.
 */
@Composable
fun faqAnswer(
    question: String,
    answer: String,
    expanded: Boolean,
    onToggle: () -> Unit,
) {
    // The whole row is clickable;
    // the chevron turns to show the direction.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle)
            .padding(horizontal = 16.dp),
    ) {
        // The minimum height keeps short one-line questions at a steady tap target size.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 54.dp)
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the question take all width left after the chevron and wrap, so long
            // questions never push the icon off the row.
            Text(
                text = question,
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                fontSize = 15.sp,
                fontWeight = if (expanded) FontWeight.SemiBold else FontWeight.Medium,
            )
            // A 90 degree turn points the right chevron down when expanded; the content
            // description changes with it for screen readers.
            Icon(
                imageVector = ChevronRight,
                contentDescription = if (expanded) "Hide answer" else "Show answer",
                modifier = Modifier
                    .size(20.dp)
                    .then(
                        if (expanded) Modifier.rotate(90f) else Modifier
                    ),
                tint = TextSecondary,
            )
        }
        // The answer is animated in and out rather than swapped, so the rows below slide instead
        // of jumping.
        AnimatedVisibility(visible = expanded) {
            Text(
                text = answer,
                color = TextSecondary,
                fontSize = 14.sp,
                modifier = Modifier.padding(bottom = 12.dp),
            )
        }
    }
}
