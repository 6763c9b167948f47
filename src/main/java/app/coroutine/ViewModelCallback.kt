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
                val composition = p1 as f2.u_2
                val update = owner.d()

                // When d() returns null, the value is dropped.
                if (update != null) {
                    update.c = composition
                }

                return Unit
            }

            1 -> {
                val updateOwner = owner
                val isOpenDialog = updateOwner.t
                val result = p1 as x2.x_2

                val installedUpdate = result.a.b
                val pendingUpdate = updateOwner.j

                // The text changed: hide handles and the toolbar
                if (installedUpdate != pendingUpdate?.b) {
                    val flowState = b0.x0_2.None
                    updateOwner.k.setValue(flowState)

                    // Only one flag is cleared: t if it is currently true, s otherwise.
                    val menuState = isOpenDialog.getValue() as Boolean
                    if (menuState) {
                        isOpenDialog.setValue(java.lang.Boolean.FALSE)
                    } else {
                        updateOwner.s.setValue(java.lang.Boolean.FALSE)
                    }
                }

                // f, e, the u callback and b.c run for every result, whether or not the compared
                // values differed.
                val commandToExecute = s2.l0_2.b

                updateOwner.f(commandToExecute)
                updateOwner.e(commandToExecute)
                updateOwner.u.invoke(result)
                updateOwner.b.c()

                return Unit
            }

            2 -> {
                val updateResult = p1 as x2.j_2
                val settingsRepository = owner

                // Cases 2 and 3 make the same r.u call. Case 3 returns the call's result, while
                // case 2 returns Unit.
                settingsRepository.r.u(updateResult.a)

                return Unit
            }

            3 -> {
                val viewModel = owner
                val result = p1 as x2.j_2
                val repository = viewModel.r
                val updateResult = result.a

                return repository.u(updateResult)
            }

            else -> {
                val shouldShow = p1 as Boolean
                val viewModel = owner

                // Any argument that is not a Boolean fails at the cast above, so q only ever
                // receives a Boolean.
                viewModel.q.setValue(shouldShow)

                return Unit
            }
        }
    }
}
