/*
 * Stand-in for Compose runtime's MutableVector under the readable internal name MultiActionTask
 * kind 4 uses (app.collection.ObjectVector), a renderer: a plain growable array.
 */
package app.collection

class ObjectVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size: Int = 0

    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }
}
