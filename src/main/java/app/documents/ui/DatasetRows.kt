/*
 * What DatasetInfoRow shows of one dataset: the row of a dataset with nothing else to show (its
 * title and, when there is one, its status line) and a file size in B, KB or MB.
 */
package app.documents.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import app.knowledge.Dataset
import app.theme.AppColors
import app.ui2.showHelperText

/** The dataset's title and status line, as lowered code calls it. */
fun EmptyStateRow(dataset: Dataset, composer: Any?, changed: Int) {
    Column {
        Text(dataset.title, color = AppColors.TextPrimary, fontSize = 15.sp)
        val status = dataset.error ?: dataset.statusDetail
        if (status != null) {
            showHelperText(status)
        }
    }
}

/** 512 -> "512 B", 2048 -> "2 KB", 1572864 -> "1.5 MB". */
fun formatSize(bytes: Long): String = when {
    bytes < 1024L -> "$bytes B"
    bytes < 1024L * 1024L -> "${bytes / 1024L} KB"
    else -> String.format(java.util.Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0))
}
