/*
 * Stand-ins for shrunk names in com.google.android.gms.common.api.internal that play-services-basement
 * does not serve: s_2, which pending.ComposeStackTraceFrame only names (as its source information),
 * and j_2, the flag source that app.measurement.ConfigFlag2 hands to a new flag.
 */
package com.google.android.gms.common.api.internal

class s_2

class j_2

// k_2 is RemoteCall (accept(client, task source)) and i_2 the listener holder Dispatcher's kind 7
// takes, as Play services' API client names them (not served).
interface k_2 {
    fun accept(client: Any?, result: Any?)
}

class i_2
