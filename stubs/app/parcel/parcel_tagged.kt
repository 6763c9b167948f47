/* More Play services names under app.parcel: the parcel helper app.dispatch2.TaggedAdapter loads before writing (not served); plain. */
package app.parcel

object ParcelHelper {
    @JvmField val marker: Any? = null
}
