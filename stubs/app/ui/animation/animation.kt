/*
 * Stand-in for Compose animation under the facade names lowered code uses
 * (app.ui.animation.*), a renderer: see androidx/compose/animation/animation.kt. AnimatedContent
 * composes its content for the target state.
 */
package app.ui.animation

import androidx.compose.runtime.invokeContent

object AnimatedContentKt {
    @JvmStatic fun AnimatedContent(targetState: Any?, modifier: Any?, transitionSpec: Any?, contentAlignment: Any?, label: String?,
                                   contentKey: Any?, content: Any?, composer: Any?, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        if (content is Function4<*, *, *, *, *>) (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(AnimatedScope, targetState, composer, 0)
        else invokeContent(content, AnimatedScope, composer, 0)
    }
    private object AnimatedScope : androidx.compose.animation.AnimatedContentScope
}
