/*
 * Stand-ins for shrunk names in com.google.android.gms.common.api that play-services-basement serves
 * under their real names: d_2 is ApiException and hands on to the real one; m_2 is
 * UnsupportedApiCallException, which keyset.KeysetHandler only tells apart from the others.
 */
package com.google.android.gms.common.api

open class d_2(status: Status) : ApiException(status)

open class m_2 : UnsupportedOperationException()
