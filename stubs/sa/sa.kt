/*
 * Stand-in for Room's DBUtil under its shrunk name (sa.a0_2, served as androidx.room): F is
 * performBlocking as TaskCallable's WorkManager kind calls it; it hands on to
 * app.pipeline.DatabaseCalls.perform, the same call under the name BackgroundTask uses.
 */
package sa

import androidx.work.impl.WorkDatabase

object a0_2 {
    /** the group path from the root to a group's slot (SwitchedLambda opcode 11): empty, nothing is composed */
    @JvmStatic fun U(reader: g1.Reader, group: Int, slot: Int?): List<Any?> = emptyList()

    @JvmStatic
    fun F(db: WorkDatabase, readOnly: Boolean, inTransaction: Boolean, block: (WorkDatabase) -> Any?): Any? =
        app.pipeline.DatabaseCalls.perform(db, readOnly, inTransaction, block)
}
