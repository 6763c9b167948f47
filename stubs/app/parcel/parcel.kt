/*
 * Stand-in for app.parcel.ParcelBase, the name app.measurement.IntListParcel gives Play services'
 * AbstractSafeParcelable (served in play-services-basement), which it hands on to.
 */
package app.parcel

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

abstract class ParcelBase : AbstractSafeParcelable()
