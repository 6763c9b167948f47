/*
 * Stand-in for Compose UI's PathParser under the name app.coroutines.b1_2 (IconPresets makes it
 * with a kind of 1), a renderer: see androidx/compose/ui/graphics/vector/vector.kt. a is its node
 * list; b(pathData, nodes) parses path data into nodes. Nothing is drawn here, so no path nodes
 * are made from it. Added for jsetup.
 */
package app.coroutines

@Suppress("UNUSED_PARAMETER")
class b1_2(kind: Int) {
    /** the parsed nodes (null until a list is given) */
    @JvmField var a: java.util.ArrayList<Any?>? = null

    /** pathStringToNodes(pathData, nodes): nothing is drawn, so no nodes are added */
    fun b(pathData: String, nodes: java.util.ArrayList<Any?>) {}
}
