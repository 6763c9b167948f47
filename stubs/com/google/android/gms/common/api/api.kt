/*
 * Stand-in for Play services' Api.Client under its shrunk name (c_2; play-services-basement serves
 * it under another name), as DispatchRunnable kind 2 reads a manager's client. Only the type.
 * Added for keyset: d_2 is ApiException and hands on to the real one; m_2 is
 * UnsupportedApiCallException, which keyset.KeysetHandler only tells apart from the others.
 */
package com.google.android.gms.common.api

interface c_2

open class d_2(status: Status) : ApiException(status)

open class m_2 : UnsupportedOperationException()
// the connection-callbacks and connection-failed listeners an API client builder receives
// (app.support.ParcelHelpers.createClient); not served under these names
interface g_2

interface h_2

/** Api (shrunk name f_2), which app.dispatch2.TaggedAdapter's API constructor takes; not served: plain. */
class f_2
