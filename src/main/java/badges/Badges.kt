/*
 * The small labels beside a release in the release list ("Installed", "New"), in the lowered form
 * the release card (UiLambda case 5) calls.
 */
package badges

import app.motion.a6_2
import theme.AppColors

object Badges {
    /** Shows text as a badge; color 0 leaves it in the accent colour. */
    @JvmStatic fun badge(text: String, color: Long, composer: r0.e0_2, changed: Int) {
        a6_2.b(text, null, if (color == 0L) AppColors.accent else color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262138)
    }
}
