/*
 * Stand-in for Compose UI's Modifier.Node under the name DispatchingFunction kind 2 walks
 * (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): nothing is laid out, so
 * no node chain is ever built; these are the fields that walk reads.
 */
package app.modifier

open class TreeNode {
    var kindSet: Int = 0
    var aggregateChildKindSet: Int = 0
    var parent: TreeNode? = null
    var isAttached: Boolean = false
}
