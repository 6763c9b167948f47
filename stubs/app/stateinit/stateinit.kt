/*
 * Stand-in for a merged initializer lambda of Compose foundation under the name
 * app.support.ParcelHelpers remembers (the kind picks the body; kind 22 makes a new list state).
 */
package app.stateinit

class StateInit(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = app.lazylist.ListState()
}
