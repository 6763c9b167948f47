/*
 * Stand-in for Firebase options under shrunk names (a6.*): Firebase is not served here. g_2 is a
 * plain options value carrying the int it was built with.
 */
package a6

class g_2(@JvmField val a: Int)
