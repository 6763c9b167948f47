/*
 * Stand-in for Compose UI's node layer under the facade names lowered code uses
 * (app.compose.node.*), a renderer: see h2/h2.kt. Markers nothing calls.
 */
package app.compose.node

class NodeFactory internal constructor()
class NodeSetter internal constructor(val name: String)

object ComposeUiNode {
    @JvmField val CONSTRUCTOR = NodeFactory()
    @JvmField val SET_SCROLL = NodeSetter("SetMeasurePolicy")
    @JvmField val SET_LOCALS = NodeSetter("SetResolvedCompositionLocals")
    @JvmField val SET_HASH = NodeSetter("SetCompositeKeyHash")
    @JvmField val SET_UPDATE = NodeSetter("SetUpdate")
    @JvmField val SET_MODIFIER = NodeSetter("SetModifier")
}
object NodeDefaults { @JvmField val NODE = Any() }
