/*
 * Stand-in for i9.b_2, a shrunk holder of a Compose state source (a renderer: see
 * androidx/compose/runtime/runtime.kt): c.b() gives the flow of its values, of which the first is
 * read.
 */
package i9

class b_2(@JvmField val c: Source) {
    class Source(private val flow: kotlinx.coroutines.flow.Flow<Any?>) {
        fun b(): kotlinx.coroutines.flow.Flow<Any?> = flow
    }
}
