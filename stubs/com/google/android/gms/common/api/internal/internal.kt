/*
 * Stand-in for com.google.android.gms.common.api.internal.s_2, a shrunk name that play-services
 * does not serve; pending.ComposeStackTraceFrame only names it (as its source information).
 */
package com.google.android.gms.common.api.internal

class s_2
