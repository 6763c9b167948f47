/* Stand-in for kotlinx.coroutines' DisposableHandle under the names MultiHolder uses: plain. */
package handles

interface Handle {
    fun dispose()
}

class EmptyHandle private constructor() : Handle {
    override fun dispose() {}

    companion object {
        @JvmField
        val INSTANCE = EmptyHandle()
    }
}
