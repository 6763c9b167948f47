/*
 * Wraps provider as an o1.t_2: a() calls provider.get(), casts the result to o1.s_2 and returns
 * its a; equality and hashing follow provider.
 */
package app.motion

import kotlin.jvm.internal.FunctionAdapter

class PackedSizeSource(
	val provider: kotlin.reflect.KProperty0<*>,
) : o1.t_2, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> = provider

	override fun a(): Long {
		return (provider.get() as o1.s_2).a
	}

	override fun equals(other: Any?): Boolean {
		if(other is o1.t_2 && other is FunctionAdapter) {
			return provider == other.getFunctionDelegate()
		}
		return false
	}

	override fun hashCode(): Int = provider.hashCode()
}
