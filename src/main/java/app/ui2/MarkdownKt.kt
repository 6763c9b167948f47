/*
 * Turns a markdown string into Compose UI in two stages. First it scans the text line by line into
 * a list of Block values, and this only reruns when the string changes. Then it draws each block
 * with its own layout. Text inside headings, paragraphs, list items, quotes and table cells goes
 * through inlineMarkdown, which turns bold, italic, code and link syntax into an AnnotatedString.
 * Tables are drawn by renderParagraphs, and the two colors chosen in Markdown are passed down to
 * both helpers.
 */
@file:JvmName("MarkdownKt")
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

import java.util.ArrayList

/**
 * Draws a table. Each inner list is one row of cell strings, and row 0 is styled as the header
 * with the color background, semibold weight and primary text. Each cell is 90 to 220 dp wide, so
 * a wide table scrolls sideways inside the rounded border.
 */
@Composable
fun renderParagraphs(list: ArrayList<List<String>>, color: Color, color2: Color) {
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .border(BorderStroke(1.dp, AppColors.Border), shape)
            .horizontalScroll(rememberScrollState(0))
            .width(IntrinsicSize.Max)
    ) {
        // Rows are drawn one after another, so rows with different cell counts are not aligned
        // into columns.
        list.forEachIndexed { i, list2 ->
            Row(
                verticalAlignment = Alignment.Top,
                modifier =
                Modifier
                    .background(if (i == 0) color else Color.Transparent)
            ) {
                // Cells go through inlineMarkdown, so bold, code and links work inside a table.
                list2.forEach { tex ->
                    val annotatedString = inlineMarkdown(
                        tex,
                        color,
                        color2
                    )
                    Text(
                        text = annotatedString,
                        color = if (i == 0) AppColors.TextPrimary else AppColors.TextSecondary,
                        fontWeight = if (i == 0) FontWeight.SemiBold else FontWeight.Normal,
                        fontSize = 13.sp,
                        softWrap = true,
                        lineHeight = 18.sp,
                        modifier = Modifier
                            .widthIn(90.dp, 220.dp)
                            .padding(10.dp, 8.dp)
                    )
                }
            }
            // A divider is drawn only between rows, so three rows get two one-pixel lines and none
            // follows the last row.
            if (i < list.lastIndex) Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.Border)
            )
        }
    }
}

@Composable
fun Markdown(markdown: String, modifier: Modifier = Modifier) {


    // The block list is keyed on markdown, so recomposition reuses it until the text changes.
    val blocks = remember(markdown) {
        val lines = markdown.replace("\r\n", "\n").lines()
        val result = ArrayList<Block>()
        var i = 0
        // Every branch advances i, and the first matching branch wins. For example, "- - -" also
        // fits listItemPattern, but it becomes a Rule because that branch is checked first.
        while (i < lines.size) {
            val line = lines[i]
            when {
                line.isBlank() -> {
                    i++
                    // skip blank lines
                }

                // The fence line itself is not kept, so any language tag after the backticks is
                // dropped. With no closing fence, the block takes every line to the end, and the
                // i++ below just moves past the end.
                line.trim().startsWith("```") -> {
                    val codeLines = mutableListOf<String>()
                    i++
                    while (i < lines.size && !lines[i].trim().startsWith("```")) {
                        codeLines += lines[i]
                        i++
                    }
                    i++ // skip closing ```
                    result += Paragraph(codeLines.joinToString("\n"))
                }

                // The regex needs whitespace after one to six hashes, so "#Title" falls through to
                // a paragraph. The trailing trim turns "## Title ##" into level 2, "Title".
                headingPattern.containsMatchIn(line) -> {
                    // find cannot return null here because containsMatchIn just matched the same
                    // line.
                    val m = headingPattern.find(line)!!
                    val level = m.groupValues[1].length
                    val content = m.groupValues[2].trim().trimEnd('#').trim()
                    result += Heading(level, content)
                    i++
                }

                // The pattern needs at least three of the same character, so "***" and "- - -" are
                // rules, but "-*-" is not.
                horizontalRulePattern.containsMatchIn(line) -> {
                    result += Rule
                    i++
                }

                // Consecutive quote lines are merged into one Quote joined by spaces. Only one ">"
                // is removed, so ">> x" keeps an inner ">".
                line.trim().startsWith(">") -> {
                    val quoteLines = mutableListOf<String>()
                    while (i < lines.size && lines[i].trim().startsWith(">")) {
                        quoteLines += lines[i].trim().removePrefix(">").trim()
                        i++
                    }
                    result += Quote(quoteLines.joinToString(" "))
                }

                // A table starts only when a line with a pipe is followed by a divider line such
                // as "|---|:--:|".
                line.contains('|') && i + 1 < lines.size &&
                        tableDividerPattern.containsMatchIn(lines[i + 1]) -> {
                    // Table detected
                    val tableLines = arrayListOf<List<String>>()
                    tableLines += parseTableRow(line)
                    // This skips both the header and the divider line. Body rows then continue
                    // while lines contain a pipe.
                    i += 2
                    while (i < lines.size && lines[i].contains('|') && lines[i].isNotBlank()) {
                        tableLines += parseTableRow(lines[i])
                        i++
                    }
                    result += Table(tableLines)
                }

                listItemPattern.containsMatchIn(line) -> {
                    val m = listItemPattern.find(line)!!
                    // Indent is half the count of leading whitespace characters, so four spaces
                    // give level 2 and three spaces give level 1.
                    val indent = m.groupValues[1].length / 2
                    val marker = m.groupValues[2]
                    val content = m.groupValues[3].trim()

                    val prefix = when {
                        // Ordered markers keep their own text, such as "3." or "2)". Every other
                        // marker is shown as a bullet.
                        marker.first().isDigit() -> marker
                        else -> "•"
                    }
                    var text = content
                    // A continuation line must be non-blank, start with two spaces and not be a
                    // list item itself. For example, "- a" followed by "  more" becomes the text
                    // "a more".
                    i++
                    while (i < lines.size && lines[i].isNotBlank() &&
                        (lines[i].startsWith("  ") && !listItemPattern.containsMatchIn(lines[i]))
                    ) {
                        text += " " + lines[i].trim()
                        i++
                    }
                    result += ListItem(indent, prefix, text)
                }

                else -> {
                    // Regular paragraph — join consecutive non-blank lines
                    val paraLines = mutableListOf(line.trim())
                    // The stop list below has no table check, so a table directly under paragraph
                    // text with no blank line is absorbed into the paragraph.
                    i++
                    while (
                        i < lines.size &&
                        lines[i].isNotBlank() &&
                        !headingPattern.containsMatchIn(lines[i]) &&
                        !listItemPattern.containsMatchIn(lines[i]) &&
                        !lines[i].trim().startsWith("```") &&
                        !lines[i].trim().startsWith(">") &&
                        !horizontalRulePattern.containsMatchIn(lines[i])
                    ) {
                        paraLines += lines[i].trim()
                        i++
                    }
                    result += TextBlock(paraLines.joinToString(" "))
                }
            }
        }
        result
    }

    // color is the background for code spans, fenced blocks and the table header, and color2
    // colors link labels.
    val color = AppColors.Surface
    val color2 = AppColors.Accent

    Column(verticalArrangement = Arrangement.spacedBy(10.dp), modifier = modifier.fillMaxWidth()) {
        blocks.forEach { block ->
            when (block) {
                is Heading -> {
                    // Levels 1 and 2 get their own sizes, while levels 3 to 6 share 15 sp.
                    val fontSize = when (block.level) {
                        1   -> 20.sp; 2 -> 17.sp; else -> 15.sp
                    }
                    val lineHeight = when (block.level) {
                        1   -> 26.sp; 2 -> 23.sp; else -> 21.sp
                    }
                    // Levels 1 and 2 get 6 dp of top space and deeper levels get 2 dp, to set
                    // major headings apart from the block above.
                    Text(inlineMarkdown(block.text, color, color2),
                        fontSize = fontSize, fontWeight = FontWeight.SemiBold,
                        lineHeight = lineHeight,
                        color = AppColors.TextPrimary,
                        modifier = Modifier.padding(top = if (block.level <= 2) 6.dp else 2.dp)
                    )
                }

                is TextBlock -> {
                    Text(inlineMarkdown(block.text, color, color2),
                        fontSize = 14.sp, lineHeight = 21.sp,
                        color = AppColors.TextSecondary,
                    )
                }

                is ListItem -> {
                    // Each nesting level shifts the row 16 dp. The marker sits in a fixed 22 dp
                    // column, so wrapped item text lines up across items.
                    Row(
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(start = (block.level * 16).dp)
                    ) {
                        Text(block.prefix,
                            fontSize = 14.sp, lineHeight = 21.sp,
                            color = AppColors.TextMuted,
                            modifier = Modifier.width(22.dp)
                        )
                        // weight(1f) gives the text the rest of the row, so long items wrap
                        // instead of pushing past the edge.
                        Text(inlineMarkdown(block.text, color, color2),
                            fontSize = 14.sp, lineHeight = 21.sp,
                            color = AppColors.TextSecondary,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }

                is Paragraph -> {
                    // Fenced code skips inlineMarkdown and does not wrap, so it shows verbatim and
                    // scrolls sideways when lines are long.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(color)
                            .border(BorderStroke(1.dp, AppColors.Border), RoundedCornerShape(12.dp))
                            .horizontalScroll(rememberScrollState(0))
                            .padding(12.dp)
                    ) {
                        Text(
                            block.text,
                            fontFamily = FontFamily.Monospace,
                            color = AppColors.TextPrimary,
                            fontSize = 12.sp,
                            softWrap = false,
                            lineHeight = 18.sp
                        )
                    }
                }

                is Quote -> {
                    // IntrinsicSize.Min gives the row the height of the quote text, so the bar's
                    // fillMaxHeight stretches exactly that far.
                    Row(verticalAlignment = Alignment.Top, modifier = Modifier.height(IntrinsicSize.Min)) {
                        Box(
                            modifier = Modifier
                                .width(3.dp)
                                .fillMaxHeight()
                                .clip(RoundedCornerShape(2.dp))
                                .background(AppColors.Accent)
                        )
                        // The fully qualified FontStyle here is the same class as the imported
                        // one.
                        Text(inlineMarkdown(block.text, color, color2),
                            fontSize = 14.sp, lineHeight = 21.sp,
                            color = AppColors.TextMuted,
                            fontStyle = androidx.compose.ui.text.font.FontStyle.Italic,
                            modifier = Modifier.padding(start = 12.dp)
                        )
                    }
                }

                is Rule -> {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppColors.Border)
                    )
                }

                is Table -> {
                    renderParagraphs(block.rows, color, color2)
                }
            }
        }
    }
}

/**
 * Being sealed lets the when in Markdown cover every block type without an else branch.
 */
private sealed class Block
private data class Heading(val level: Int, val text: String) : Block()
private data class TextBlock(val text: String) : Block()
// Fenced code block
private data class Paragraph(val text: String) : Block()
private data class Quote(val text: String) : Block()
private data class ListItem(val level: Int, val prefix: String, val text: String) : Block()
private data class Table(val rows: ArrayList<List<String>>) : Block()
private object Rule : Block()

// ── helpers ───────────────────────────────────────────────────────────────────
private val headingPattern    = Regex("""^(#{1,6})\s+(.*)$""")
/**
 * The groups are leading whitespace, then the marker, then the content. The marker is one of "-",
 * "*" or "+", or digits followed by "." or ")". A space is required after the marker, so "-x" is
 * not a list item.
 */
private val listItemPattern   = Regex("""^(\s*)([-*+]|\d+[.)])\s+(.*)$""")
/**
 * The backreference forces every repeat to match the first character.
 */
private val horizontalRulePattern = Regex("""^\s*([-*_])(\s*\1){2,}\s*$""")
/**
 * Every cell of the divider needs two or more dashes, with optional colons at either end. The
 * outer pipes are optional.
 */
private val tableDividerPattern = Regex("""^\s*\|?\s*:?-{2,}:?\s*(\|\s*:?-{2,}:?\s*)*\|?\s*$""")

/**
 * One leading and one trailing pipe are removed before splitting, so "| a | b |" gives ["a", "b"]
 * and "a|b" gives the same.
 */
private fun parseTableRow(line: String): List<String> =
    line.trim().removePrefix("|").removeSuffix("|").split('|')
        .map { it.trim() }

// Index of the next delimiter after start, or null when it is missing or the span between is empty
private fun findClosing(start: Int, text: String, delimiter: String): Int? {
    val index = text.indexOf(delimiter, start)
    // Requiring index > start rejects an empty span. For "****", bold finds its closing at 2,
    // which equals start, so it fails and the stars stay literal.
    return if (index > start) index else null
}

/**
 * A single left-to-right pass: at each position it tries bold, then code, then italic, then link,
 * and otherwise copies the character. Span contents are appended as raw text, so markers nested
 * inside a span stay visible.
 */
private fun inlineMarkdown(fullText: String, color1: Color, color2: Color): AnnotatedString = buildAnnotatedString {
    var i = 0

    while (i < fullText.length) {
        val ch = fullText[i]

        if (fullText.startsWith("**", i)) {
            val start = i + 2
            val end = findClosing(start, fullText, "**")
            if (end != null) {
                pushStyle(
                    SpanStyle(
                        fontWeight = FontWeight.SemiBold
                    )
                )
                append(fullText.substring(start, end))
                pop()
                // This jumps past the closing "**". The continue skips the shared increment at the
                // bottom of the loop.
                i = end + 2
                continue
            }
        }

        // For "`ab`", codeEnd is 3, " ab " is appended, and i becomes 3. The increment at the
        // bottom then steps past the closing backtick.
        val codeEnd = if (ch == '`') findClosing(i + 1, fullText, "`") else null
        if (codeEnd != null) {
            pushStyle(
                SpanStyle(
                    fontFamily = FontFamily.Monospace,
                    background = color1,
                    fontSize = (0.92 * 14).sp,
                )
            )
            append(" " + fullText.substring(i + 1, codeEnd) + " ")
            pop()
            i = codeEnd
        } else if ((ch == '*' || ch == '_') && i + 1 < fullText.length && fullText[i + 1] != ' ' &&
            findClosing(i + 1, fullText, ch.toString()) != null &&
            (i == 0 || !fullText[i - 1].isLetterOrDigit())
        ) {
            // This repeats the search already done in the condition, so the result cannot be null.
            val end = findClosing(i + 1, fullText, ch.toString())!!
            pushStyle(
                SpanStyle(
                    fontStyle = FontStyle.Italic
                )
            )
            append(fullText.substring(i + 1, end))
            pop()
            i = end
        } else if (ch == '[') {
            // Only the label text is appended, in color2, and the URL between the parentheses is
            // skipped. When "](" or ")" is missing, the bracket is copied as a plain character.
            val labelEnd = fullText.indexOf("](", i)
            val urlEnd   = if (labelEnd > 0) fullText.indexOf(')', labelEnd) else -1
            if (labelEnd > 0 && urlEnd > 0 && fullText.indexOf(']', i) == labelEnd) {
                pushStyle(
                    SpanStyle(
                        color = color2,
                    ),
                )
                append(fullText.substring(i + 1, labelEnd))
                pop()
                // This moves past the closing parenthesis and uses continue to skip the bottom
                // increment.
                i = urlEnd + 1
                continue
            }
            append(ch)
        } else {
            append(ch)
        }
        // This is the shared step for code, italic and plain characters. Bold and links set i
        // themselves and skip it.
        i++
    }
}
