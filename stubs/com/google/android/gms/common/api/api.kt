/*
 * Stand-in for Play services' Api.Client under its shrunk name (c_2; play-services-basement serves
 * it under another name), as DispatchRunnable kind 2 reads a manager's client. Only the type.
 */
package com.google.android.gms.common.api

interface c_2
