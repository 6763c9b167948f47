/*
 * Stand-ins for Play services' client pieces under the names app.dispatch2.TaggedAdapter uses (the
 * Play services API client is not served): a connected client's service, a request parcel and the
 * not-null guard (handed on to Guava's checkNotNull).
 */
package app.gms

abstract class ServiceClient {
    abstract fun service(): Any?
}

abstract class ParcelRequest : android.os.Parcelable

object Guards {
    @JvmStatic fun <T> checkPresent(value: T?): T = com.google.common.base.Preconditions.checkNotNull(value)
}
