/*
 * Stand-in for Compose animation-core's tween under the name ValueDecoder's transitions call; it
 * hands on to the Compose stand-in (androidx/compose/animation/core/core.kt, a renderer).
 */
package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

object Specs {
    /** tween(durationMillis), with the delay and easing left at their defaults as [defaults] marks them. */
    @JvmStatic fun tween(durationMillis: Int, defaults: Int, easing: Any?): TweenSpec<Any?> =
        androidx.compose.animation.core.tween(durationMillis, 0, easing as Easing? ?: FastOutSlowInEasing)
}
