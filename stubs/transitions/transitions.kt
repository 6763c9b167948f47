/*
 * Stand-in for the setup steps' content transition under the name ValueDecoder kinds 4 and 6 call.
 * It is app.setup.VoiceScreens' stepTransition(direction, vertical), whose file is not in the
 * build yet and which returns Compose's own ContentTransform; this builds the same parts with the
 * plain transition values of stubs/animation (Compose is the renderer, nothing moves).
 */
package transitions

import animation.ContentTransform
import animation.Fades
import animation.Slide
import animation.TransitionData
import animation.EnterTransition
import motion.Specs

object TransitionSpecs {
    /** Fades in over 260 ms while sliding for 320 ms, vertically or in [direction]; fades out over 90 ms. */
    @JvmStatic fun contentTransform(direction: Int, vertical: Boolean): ContentTransform {
        val offset: (Int) -> Int = if (vertical) { fullHeight -> fullHeight / 6 } else { fullWidth -> direction * fullWidth / 4 }
        val slide = EnterTransition(TransitionData(null, Slide(offset, Specs.tween(320, 6, null)), null, null, null, 0))
        val enter = Fades.fadeIn(Specs.tween(260, 6, null), 2) + slide
        return ContentTransform(enter, Fades.fadeOut(Specs.tween(90, 6, null), 2))
    }
}
