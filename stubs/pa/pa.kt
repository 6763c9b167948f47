/*
 * Stand-in for pa.g_2, a shrunk library type that UpdateCheckCoroutine kind 5 only casts to and
 * hands back; nothing of it is called, so it has no members.
 */
package pa

class g_2
