/*
 * The card's full-width action button in the lowered form the report-sent card (UiLambda case 6)
 * calls: it is the setup pages' ActionButton.
 */
package buttons

import app.setup.ActionButton

object Buttons {
    /** ActionButton(label, loading, onClick); flag has no counterpart there and its callers leave it at its default. */
    @JvmStatic fun actionButton(label: String, loading: Boolean, flag: Boolean, onClick: () -> Unit, composer: r0.e0_2,
                                changed: Int, defaults: Int) {
        ActionButton(label, loading, onClick)
    }
}
