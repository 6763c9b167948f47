/*
 * Stand-ins for shrunk names in app.support:
 * - b_2, Hilt's component-manager holder interface that GarbetecApp implements beside jc.b_2. Hilt
 *   is not used: the app builds its objects in plain code.
 * - c0_2, Play services' SafeParcelWriter (served in play-services-basement), which it hands on to:
 *   Z opens a region (20293 is the object header's id, so Z(parcel, 20293) is beginObjectHeader), W
 *   writes a list of strings under a field id, a0 closes the region Z opened (Z opens a field
 *   region for any other id, as IntListParcel writes its int list).
 * - SpanSelection, Compose text's selection of a range with its layout value, under the name
 *    MultiActionTask kind 12 builds (a renderer).
 */
package app.support

import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** GeneratedComponentManagerHolder: the holder's g() gives the component. */
interface b_2 : jc.b_2

object c0_2 {
    private const val OBJECT_HEADER = 20293

    @JvmStatic fun Z(parcel: Parcel, id: Int): Int {
        if (id == OBJECT_HEADER) return SafeParcelWriter.beginObjectHeader(parcel)
        // A field region: the header with the length slot, as beginObjectHeader writes its own.
        parcel.writeInt(-65536 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic fun W(parcel: Parcel, id: Int, list: List<*>?) {
        // A null list is left out, as the writer does when not asked to write nulls.
        if (list == null) return
        @Suppress("UNCHECKED_CAST")
        SafeParcelWriter.writeStringList(parcel, id, list as List<String>, false)
    }

    @JvmStatic fun a0(parcel: Parcel, start: Int) = SafeParcelWriter.finishObjectHeader(parcel, start)
}

class SpanSelection(@JvmField val span: app.ranges.Span, @JvmField val value: app.layout.LayoutValue)
