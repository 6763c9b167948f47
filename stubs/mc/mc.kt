/*
 * Stand-in for mc.a_2, a shrunk holder of the bundled libraries (not served under this name), as
 * DispatchRunnable reads its b (the measurement service in the default kind, the channel's holder in
 * kind 8). Plain.
 */
package mc

class a_2(@JvmField val b: Any?)
