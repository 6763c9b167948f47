/*
 * Exposes a j_2 as a zero-argument Float supplier that reads it again on every call, converting
 * the Number it yields; equality and hashing go through the wrapped j_2, so two adapters over one
 * source compare equal.
 */
package app.work

import kotlin.reflect.KProperty0 as j_2
import kotlin.jvm.internal.FunctionAdapter
import app.work.f0_2

class FloatStateAdapter(
    val flow: j_2<*>,
) : f0_2, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = flow

    override fun equals(other: Any?): Boolean {
        if (other !is f0_2 || other !is FunctionAdapter) {
            return false
        }
        val o = other.getFunctionDelegate()
        return flow == o
    }

    override fun hashCode(): Int = flow.hashCode()

    override operator fun invoke(): Float {
        val value = flow.get()
        return (value as Number).toFloat()
    }
}
