/*
 * Stand-in for structs.TableSupport, the model builder's helper that writes an id/uid pair; ObjectBox
 * serves the real one as io.objectbox.model.IdUid.createIdUid, which this hands on to.
 */
package structs

import io.objectbox.model.IdUid

object TableSupport {
    @JvmStatic fun m(builder: xc.b_2, id: Int, uid: Long): Int = IdUid.createIdUid(builder, id.toLong(), uid)
}
