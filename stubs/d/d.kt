/*
 * Stand-in for a back handler's owner under a shrunk name (d.b_2), as SwitchAction kind 16 names
 * it: a its dispatcher's input list, b the fallback owner (b().c its list).
 */
package d

class b_2(@JvmField val a: Any?, @JvmField val b: Fallback?) {
    class Fallback(private val owner: Owner) { fun b(): Owner = owner }
    class Owner(@JvmField val c: Any?)
}
