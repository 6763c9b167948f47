/*
 * Stand-in for a6.p_2, the shrunk name of WorkManager's WorkSpec as the bundled code reads it; it
 * hands on to the real androidx.work.impl.model.WorkSpec: q is expedited, c the worker class name,
 * j the constraints.
 *
 * Stand-in for Firebase options under shrunk names (a6.*): Firebase is not served here. g_2 is a
 * plain options value carrying the int it was built with.
 */
package a6

import androidx.work.impl.model.WorkSpec

class p_2(@JvmField val spec: WorkSpec) {
    @JvmField val q: Boolean = spec.expedited
    @JvmField val c: String = spec.workerClassName
    @JvmField val j: s5.e_2 = s5.e_2(spec.constraints)
}

class g_2(@JvmField val a: Int)

// Room's query block of WorkManager's tag DAO under its shrunk name (kind 18, the tags of one work
// spec), as TaskCallable's WorkManager kind hands it to sa.a0_2.F: it reads them from the real
// androidx.work 2.9.1 database.
class b_2(@JvmField val a: String, @JvmField val kind: Int) : (androidx.work.impl.WorkDatabase) -> Any? {
    override fun invoke(db: androidx.work.impl.WorkDatabase): Any? = db.workTagDao().getTagsForWorkSpecId(a)
}

// WorkManager 2.10's DAOs and entities under their shrunk names, as SwitchAction kinds 1-4, 7 and 8
// hand an entity to a DAO's insert adapter (b.c(connection, entity)). The served WorkManager 2.9.1
// keeps its own DAOs and database; nothing builds those kinds, so these carry nothing.
interface InsertAdapter {
    fun c(connection: i5.a_2, entity: Any?)
}
open class d_2(@JvmField val b: InsertAdapter)
open class f_2(@JvmField val b: InsertAdapter)
open class j_2(@JvmField val b: InsertAdapter)
open class m_2(@JvmField val b: InsertAdapter)
open class t_2(@JvmField val b: InsertAdapter)
open class v_2(@JvmField val b: InsertAdapter)
open class a_2
open class e_2
open class h_2
open class l_2
open class u_2
