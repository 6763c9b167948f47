/*
 * Stand-in for Play services' parcel codec class under the name Dispatcher's kind 2 loads before
 * writing; not served. Plain.
 */
package codec

object BinderCodec {
    @JvmField val marker: Any? = null
}
