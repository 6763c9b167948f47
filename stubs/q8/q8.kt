/*
 * Stand-in for q8.g_2, a shrunk holder of Play services measurement (not served under this name), as
 * DispatchRunnable kind 22 reads its c (the service connection). Plain.
 */
package q8

class g_2(@JvmField val c: Any?)
