/*
 * Holds one animatable Dp value and moves it to the target that matches the latest interaction:
 * the pressed, hovered and focused types each map to their own target, and anything else maps to
 * defaultTarget. updateValue animates toward that target, forceAnimation snaps to the target of
 * the last requested interaction, and both keep lastInteraction current.
 */
package app.motion

/**
 * Animates a Dp value towards the target that belongs to the current interaction.
 * */
class AnimationController(
	defaultTarget: Float,
	pressedTarget: Float,
	hoveredTarget: Float,
	focusedTarget: Float
) {
	var lastInteraction: s.j_2? = null
	var targetInteraction: s.j_2? = null
	var defaultTarget = defaultTarget
	var pressedTarget = pressedTarget
	var hoveredTarget = hoveredTarget
	var focusedTarget = focusedTarget
	val animatable = m.c_2(e3.f_2(defaultTarget), m.d_2.l)

	@JvmName("animateTo")
	suspend fun updateValue(changeSpeedWindow: s.j_2) {
		val currentAnimation = animatable
		val nextTarget = when (changeSpeedWindow) {
			is s.m_2 -> pressedTarget
			is s.h_2 -> hoveredTarget
			is s.d_2 -> focusedTarget
			else -> defaultTarget
		}

		// Recorded before animating so that forceAnimation can still reach this target if the
		// animation is interrupted.
		targetInteraction = changeSpeedWindow
		try {
			// Only animate if the value is actually changing
			if (!e3.f_2.b((currentAnimation.e.value as e3.f_2).a, nextTarget)) {
				p0.e0_2.a(currentAnimation, nextTarget, lastInteraction, changeSpeedWindow)
			}
		} finally {
			// Updated even when the animation is cancelled or throws, so the next call starts from
			// this interaction.
			lastInteraction = changeSpeedWindow
		}
	}
	/**
	 * Snaps the value to the target of the last requested interaction.
	 */
	@JvmName("animateToCurrent")
	suspend fun forceAnimation() {
		val target = targetInteraction
		val valueToTarget = when (target) {
			is s.m_2 -> pressedTarget
			is s.h_2 -> hoveredTarget
			is s.d_2 -> focusedTarget
			else -> defaultTarget
		}
		val currentAnimation = animatable

		// Only snap if the current value isn't already at target
		if (e3.f_2.b((currentAnimation.e.value as e3.f_2).a, valueToTarget)) {
			return
		}
		try {
			currentAnimation.e(e3.f_2(valueToTarget))
		} finally {
			lastInteraction = targetInteraction
		}
	}
}
