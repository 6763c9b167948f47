/*
 * The key of a lazy list's item at an index (ComposeLazyListLambda): the key selector applied to the
 * index and the item there.
 */
package app.coroutine

class ItemKeyLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val key: Function2<Any?, Any?, Any?>,
    private val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = key(index, items[index as Int])
}
