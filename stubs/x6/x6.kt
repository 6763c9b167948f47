/*
 * Stand-in for Play services' ConnectionResult under its shrunk name (x6.b_2), as DispatchRunnable
 * kind 3 builds one from a status code (not served under this name): the code, a pending intent and
 * a message.
 */
package x6

class b_2(@JvmField val b: Int, @JvmField val c: android.app.PendingIntent?, @JvmField val d: String?)
