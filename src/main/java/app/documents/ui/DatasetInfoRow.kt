/*
 * Serves as a row-content lambda for one dataset. Kind 0 draws the empty-state row, and any other
 * kind writes one caption per detail: the kind label, the size, and the page and OCR counts when
 * they are positive.
 */
package app.documents.ui

import app.knowledge.Dataset
import app.ui2.showCaptionText

class DatasetInfoRow(
    private val dataset: Dataset,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val composer = arg2 as r0.e0_2
        val changed = arg3 as Int
        if (kind == 0) {
            // Mask 0x11 keeps bits 0 and 4. The second argument is false only when bit 4 is set
            // and bit 0 is clear, as with changed 16.
            if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                EmptyStateRow(dataset, composer, 0)
            } else composer.R()
        } else {
            if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                buildList {
                    add(dataset.type.label)
                    add(formatSize(dataset.sizeBytes))
                    val pages = dataset.pageCount
                    // Zero pages are left out. One page reads "1 page", and 3 reads "3 pages".
                    if (pages > 0) add(if (pages == 1) "1 page" else "$pages pages")
                    val ocrPages = dataset.ocrPages
                    if (ocrPages > 0) add("$ocrPages read from images")
                }.joinToString(", ").split(", ").forEach {
                    showCaptionText(it, 0L, composer, 0)
                }
            } else composer.R()
        }
        return Unit
    }
}
