/* Stand-in for androidx.core's AutofillManager helper under the name app.dispatch2.TaggedAdapter calls; hands on to android.view.autofill. */
package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

object AutofillCompat {
    @JvmStatic fun notifyViewVisibilityChanged(view: View, manager: AutofillManager, virtualId: Int, visible: Boolean) =
        manager.notifyViewVisibilityChanged(view, virtualId, visible)
}
