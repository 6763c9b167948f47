/*
 * Routes one-argument callbacks to fields of owner, with caseId choosing the route. The routes
 * are: storing a value into the object returned by d(), reacting to an x2.x_2 result, passing the
 * a of an x2.j_2 result to r.u, or setting q.
 */
package app.coroutine

class ViewModelCallback(
    val owner: b0.j1_2,
    val caseId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val coordinates = p1 as f2.u_2
                val layoutResult = owner.d()

                // When d() returns null, the value is dropped.
                if (layoutResult != null) {
                    layoutResult.c = coordinates
                }

                return Unit
            }

            1 -> {
                val state = owner
                val justAutofilled = state.t
                val value = p1 as x2.x_2

                val newText = value.a.b
                val untransformedText = state.j

                // The text changed: the handles are hidden
                if (newText != untransformedText?.b) {
                    state.k.setValue(b0.x0_2.None)

                    // Only one flag is cleared: the change an autofill made clears t (just
                    // autofilled) and keeps its highlight; any later change turns the highlight s off.
                    if (justAutofilled.getValue() as Boolean) {
                        justAutofilled.setValue(java.lang.Boolean.FALSE)
                    } else {
                        state.s.setValue(java.lang.Boolean.FALSE)
                    }
                }

                // f, e, the u callback and b.c run for every result, whether or not the compared
                // values differed.
                val emptyRange = s2.l0_2.b

                state.f(emptyRange)
                state.e(emptyRange)
                state.u.invoke(value)
                state.b.c()

                return Unit
            }

            2 -> {
                val imeAction = p1 as x2.j_2

                // Cases 2 and 3 make the same r.u call. Case 3 returns the call's result, while
                // case 2 returns Unit.
                owner.r.u(imeAction.a)

                return Unit
            }

            3 -> {
                val imeAction = p1 as x2.j_2
                val keyboardActionRunner = owner.r

                return keyboardActionRunner.u(imeAction.a)
            }

            else -> {
                val showToolbar = p1 as Boolean

                // Any argument that is not a Boolean fails at the cast above, so q only ever
                // receives a Boolean.
                owner.q.setValue(showToolbar)

                return Unit
            }
        }
    }
}
