/*
 * Stand-in for Compose runtime's snapshot list under the readable internal names MultiActionTask
 * uses (app.snapshots.*), a renderer: a plain list, no snapshots.
 */
package app.snapshots

class StateListIterator(private val inner: MutableListIterator<Any?>) : MutableListIterator<Any?> by inner

class StateList(private val items: MutableList<Any?> = ArrayList()) : AbstractMutableList<Any?>() {
    override val size: Int get() = items.size
    override fun get(index: Int): Any? = items[index]
    override fun set(index: Int, element: Any?): Any? = items.set(index, element)
    override fun add(index: Int, element: Any?) = items.add(index, element)
    override fun removeAt(index: Int): Any? = items.removeAt(index)
    override fun listIterator(): StateListIterator = StateListIterator(items.listIterator())
}
