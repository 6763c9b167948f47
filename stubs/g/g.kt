/*
 * Stand-in for androidx.activity's ActivityResultContract.SynchronousResult under its shrunk name
 * (g.a_2), as CallbackRunnable kind 1 reads it: a, the value. Plain holder.
 */
package g

class a_2(@JvmField val a: Any?)
