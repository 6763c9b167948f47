/*
 * Runs one fling inside a scroll scope by wrapping the scope and the scroll logic in a fling
 * adapter and letting the resolved fling behaviour perform it with dimensionLess.
 */
package app.coroutines

import kotlin.jvm.internal.Ref

/** Flings with the resolved fling behaviour and stores its result in [lastValue]. */
class FlingSettleStep(
    private val scrollState: ScrollLogic,
    private val lastValue: Ref.FloatRef,
    private val dimensionLess: Float,
) : suspend (ScrollScope, OCRResult) -> Unit {
    override suspend fun invoke(
        arg: ScrollScope,
        indexed: OCRResult,
    ) {
        val flingScope = FlingScopeAdapter(0, scrollState, arg)
        val behavior = scrollState.resolvedFlingBehavior
        // The block itself returns Unit, so the float result goes out to the caller through the
        // shared ref.
        lastValue.element = behavior.performFling(flingScope, dimensionLess)
    }
}
