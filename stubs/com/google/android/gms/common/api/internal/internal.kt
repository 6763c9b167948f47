/*
 * Stand-ins for shrunk names in com.google.android.gms.common.api.internal that play-services-basement
 * does not serve: s_2, which pending.ComposeStackTraceFrame only names (as its source information),
 * and j_2, the flag source that app.measurement.ConfigFlag2 hands to a new flag.
 */
package com.google.android.gms.common.api.internal

class s_2

class j_2
