/*
 * Handles one of two semantics callbacks chosen by kind and returns whether it acted.
 */
package app.work

import androidx.compose.material3.internal.ParentSemanticsNode
import h2.e2_2
import h2.k_2
import i1.f_2
import p2.t_2
import p2.x_2
import r2.a_2

class SemanticsCallback(
    val owner: x_2,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val action = p1 as e2_2
                val node = action as ParentSemanticsNode
                // F is set before E runs on owner, and then k_2.o gets the node; this branch
                // always returns false.
                node.F = true
                node.E.invoke(owner)
                k_2.o(node)
                false
            }
            else -> {
                val description = (p1 as f_2).a
                // Only toggles give a value: a toggle holding true writes On under t_2.K and
                // returns true, while a non-toggle returns false and leaves owner untouched.
                val current = if (description.isToggle) description.toggleValue else null
                if (current != null) {
                    owner.b(t_2.K, if (current) a_2.On else a_2.Off)
                    true
                } else {
                    false
                }
            }
        }
}
