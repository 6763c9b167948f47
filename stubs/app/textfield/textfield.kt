/*
 * Stand-in for Compose foundation's text-field mouse selection observer under the name
 * app.support.ParcelHelpers drives (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt): updateSelection gives the new range packed as two ints.
 */
package app.textfield

import app.richtext.SelectionRange
import app.selection.FieldValue
import app.shared.SelectionAdjustment

abstract class MouseSelectionObserver(@JvmField val manager: Any) {
    @JvmField var multiClick: Boolean = false
    @JvmField var initialRange: SelectionRange? = null
    abstract fun updateSelection(value: FieldValue, position: Long, isStartOfSelection: Boolean, adjustment: SelectionAdjustment): Long
    abstract fun finish()
}
