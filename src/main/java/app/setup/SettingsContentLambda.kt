/*
 * Returns composable column content for the settings screens. A shared MutableIntState links the
 * screens. The option list writes the tapped row's index into it. The legal view reads it and
 * shows either the page list or one page. The page list writes the tapped page's index into it.
 * The pages are LegalPages.policies (a group's subtitle is the page's summary, its items the
 * sections), and the option list offers the same pages by title and summary.
 */
package app.setup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.ListDivider
import app.ui2.ListGroup
import app.ui2.NavRow
import wb.TextMuted
import wb.TextPrimary
import wb.TextSecondary

/**
 * Column content driven by [selection]: [which] 0 is the option list, 1 the legal page
 * (the page list while nothing is selected), any other value the list of legal pages.
 */
fun settingsContent(selection: MutableIntState, which: Int): @Composable ColumnScope.() -> Unit = {
    when (which) {
        0 -> {
            choiceOptions.forEachIndexed { index, (title, subtitle) ->
                if (index > 0) {
                    ListDivider()
                }
                // A row shows as selected only when the stored index equals its own index, so at
                // most one row is marked.
                ChoiceRow(title, subtitle, selection.intValue == index, { selection.intValue = index })
            }
        }
        1 -> {
            Spacer(Modifier.height(8.dp))
            // Any negative index, such as -1, means no page is open.
            if (selection.intValue < 0) {
                // Calls this function again with which 2 and the same state, so tapping a page
                // sets the index and the next recomposition takes the else branch below.
                ListGroup(null, settingsContent(selection, 2))
                Spacer(Modifier.height(20.dp))
                Text(
                    "\u00a9 2026 Example Labs. All rights reserved.",
                    Modifier.fillMaxWidth(),
                    color = TextMuted,
                    fontSize = 12.sp,
                )
            } else {
                // The index must be within legalPages. A value at or past its size throws.
                val page = legalPages[selection.intValue]
                Text(page.title, color = TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                Text("Last updated: 4 December 2026", color = TextMuted, fontSize = 12.sp)
                Spacer(Modifier.height(16.dp))
                Text(page.subtitle, color = TextSecondary, fontSize = 14.sp, lineHeight = 22.sp)
                @Suppress("UNCHECKED_CAST")
                for ((heading, body) in page.items as List<Pair<String, String>>) {
                    Spacer(Modifier.height(20.dp))
                    Text(heading, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(6.dp))
                    Text(body, color = TextSecondary, fontSize = 14.sp, lineHeight = 22.sp)
                }
            }
            Spacer(Modifier.height(24.dp))
        }
        else -> {
            val pages = legalPages
            pages.forEachIndexed { index, page ->
                NavRow(
                    title = page.title,
                    showDivider = index < pages.lastIndex,
                    onClick = { selection.intValue = index },
                )
            }
        }
    }
}

/** The legal pages, as LegalPages holds them. */
private val legalPages: List<ItemGroup> get() = LegalPages.policies

/** The option list's rows: each legal page's title and summary, in the same order. */
private val choiceOptions: List<Pair<String, String>> get() = LegalPages.policies.map { it.title to it.subtitle }

/** One option: its title and summary, the title in the accent colour while selected; a tap picks it. */
@Composable
private fun ChoiceRow(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(title, color = if (selected) app.theme.AppColors.Accent else TextPrimary, fontSize = 15.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
        Text(subtitle, color = TextSecondary, fontSize = 13.sp)
    }
}
