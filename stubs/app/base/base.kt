/*
 * Stand-ins for Guava's base pieces under the names app.dispatch2.TaggedAdapter uses (Guava is
 * served; these names are not): the key equivalence of an interner's map and checkState, handed on.
 */
package app.base

import com.google.common.base.Preconditions

/** Equivalence: STANDARD compares keys with equals. */
class EquivalenceKey private constructor() {
    companion object {
        @JvmField val STANDARD = EquivalenceKey()
    }
}

object StateChecks {
    @JvmStatic fun checkState(arg: Any?, template: String, expression: Boolean) =
        Preconditions.checkState(expression, template, arg)
}
