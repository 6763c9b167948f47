/*
 * Stand-in for z6.a_2, the shrunk name of Play services' AbstractSafeParcelable
 * (com.google.android.gms.common.internal.safeparcel, served in play-services-basement), which it
 * hands on to.
 */
package z6

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

abstract class a_2 : AbstractSafeParcelable()
