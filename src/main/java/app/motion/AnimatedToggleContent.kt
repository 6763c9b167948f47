/*
 * Wraps content in a box whose layer fades and scales depending on whether collapsedState equals
 * expandedState. Each remembered object is read from the composer's slot with L and is rebuilt and
 * stored with h0 only when one of its inputs changed or the slot is still empty, so slots must be
 * read in the same order on every pass. The alpha and scale animations start from opposite ends
 * and are driven by effects keyed on isExpanded, and the semantics carry the label and the current
 * state.
 */
package app.motion

import shared.Outlined

class AnimatedToggleContent(
	val collapsedState: AlignmentState,
	val expandedState: AlignmentState,
	val animationSpec: ToggleAnimationSpec,
	val label: String
) : (Function2<Any?, Any?, Any?>, r0.e0_2, Int) -> Unit {

	override fun invoke(content: Function2<Any?, Any?, Any?>, composer: r0.e0_2, changed: Int) {
		var dirty = changed
		if ((dirty and 6) == 0) {
			// When the caller has not settled content's change bits, this records 4 if content
			// changed and 2 if it did not.
			dirty = dirty or if (composer.h(content)) 4 else 2
		}
		// The body runs unless nothing changed; otherwise the whole group is skipped.
		if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
			val target = expandedState
			val current = collapsedState
			val isExpanded = current == target
			val effectsSpec = MotionSpecs.resolve(q0.o_2.FastEffects, composer)
			val changedCurrent = composer.f(current)
			val spec = animationSpec
			val invalidAction = changedCurrent or composer.h(spec)
			var action = composer.L()
			val empty = r0.j_2.a
			if (invalidAction || action === empty) {
				action = b0.l_2(19, current, spec)
				composer.h0(action)
			}
			val onChange = action as Function0<*>

			// Alpha animation, started from the opposite end of the current state
			var alphaHolder = composer.L()
			if (alphaHolder === empty) {
				// Starts at 1 when not expanded and at 0 when expanded, so the first effect
				// animates toward the other end.
				alphaHolder = m.d_2.a(if (!isExpanded) 1.0f else 0.0f)
				composer.h0(alphaHolder)
			}
			val alpha = alphaHolder as m.c_2
			val invalidAlpha = composer.h(alpha) or composer.g(isExpanded) or composer.h(effectsSpec) or composer.f(onChange)
			var alphaEffect = composer.L()
			if (invalidAlpha || alphaEffect === empty) {
				val effect = a4.k0_2(alpha, isExpanded, effectsSpec, onChange, null)
				composer.h0(effect)
				alphaEffect = effect
			}
			r0.p_2.g(isExpanded, composer, alphaEffect as Function2<Any?, Any?, Any?>)
			val alphaState = alpha.c

			// Scale animation
			val spatialSpec = MotionSpecs.resolve(q0.o_2.FastSpatial, composer)
			var scaleHolder = composer.L()
			if (scaleHolder === empty) {
				// Scale starts at 0.8 when expanded and at 1 otherwise.
				scaleHolder = m.d_2.a(if (isExpanded) 0.8f else 1.0f)
				composer.h0(scaleHolder)
			}
			val scale = scaleHolder as m.c_2
			val invalidScale = composer.h(scale) or composer.g(isExpanded) or composer.h(spatialSpec)
			var scaleEffect = composer.L()
			if (invalidScale || scaleEffect === empty) {
				scaleEffect = a4.q0_2(scale, isExpanded, spatialSpec, null)
				composer.h0(scaleEffect)
			}
			r0.p_2.g(isExpanded, composer, scaleEffect as Function2<Any?, Any?, Any?>)
			val scaleState = scale.c
			val scaleX = (scaleState.b.value as Number).toFloat()
			// Both axes use the same animated scale value.
			val scaleY = (scaleState.b.value as Number).toFloat()
			val alphaValue = (alphaState.b.value as Number).toFloat()
			val layerModifier = o1.z_2.q(h1.l_2.a, scaleX, scaleY, alphaValue, 0.0f, null, 131064)

			val invalidSemantics = composer.g(isExpanded) or composer.f(current) or composer.f(label)
			var semantics = composer.L()
			if (invalidSemantics || semantics === empty) {
				semantics = ToggleSemantics(isExpanded, label, current)
				composer.h0(semantics)
			}
			val modifier = p2.n_2.a(layerModifier, false, semantics as (Any?) -> Any?)

			// Box layout node holding the content
			val measurePolicy = u.n_2.d(h1.b_2.a, false)
			val keyHash = r0.p_2.q(composer)
			val locals = composer.l()
			val materialized = h1.a_2.c(modifier, composer)
			val factory = h2.f_2.b
			composer.a0()
			if (composer.S) {
				composer.k(factory)
			} else {
				composer.k0()
			}
			r0.p_2.B(measurePolicy, composer, h2.f_2.f)
			r0.p_2.B(locals, composer, h2.f_2.e)
			val setKeyHash = h2.f_2.g
			// The key hash is written on first insertion or when the stored value differs from it.
			if (composer.S || composer.L() != keyHash) {
				Outlined.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
			}
			r0.p_2.B(materialized, composer, h2.f_2.d)
			// Only content's bits of dirty are passed on.
			content.invoke(composer, dirty and 0xe)
			composer.p(true)
		} else {
			composer.R()
		}
	}
}
