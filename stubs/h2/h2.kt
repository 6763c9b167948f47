/*
 * Stand-in for Compose UI's node layer under shrunk names (h2.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. Lowered layouts emit nodes through ComposeUiNode's
 * constructor and property setters (f_2); there are no nodes, so these are plain markers that
 * nothing calls.
 */
package h2

/** Applier */
open class f2_2
/** ComposeUiNode's constructor */
class e_2 internal constructor()
/** a ComposeUiNode property setter */
class d_2 internal constructor(val name: String)
/** ComposeUiNode's init hook */
class c_2 internal constructor()

/** ComposeUiNode.Companion */
object f_2 {
    @JvmField val b = e_2()
    @JvmField val d = d_2("SetModifier")
    @JvmField val e = d_2("SetResolvedCompositionLocals")
    @JvmField val f = d_2("SetMeasurePolicy")
    @JvmField val g = d_2("SetCompositeKeyHash")
    @JvmField val h = c_2()
}

/** LayoutCoordinates, as bring-into-view hands them on; nothing is laid out. */
open class h1_2

/** CompositionLocalConsumerModifierNode's currentValueOf(node, local): nothing is provided */
object k_2 {
    @JvmStatic fun h(node: Any?, local: Any?): Any? = null
    /** invalidates what the node draws: nothing is drawn */
    @JvmStatic fun m(node: Any?) {}
    /** invalidates what the node draws: nothing is drawn */
    @JvmStatic fun n(node: Any?) {}
    /** invalidateSemantics: nothing reads semantics */
    @JvmStatic fun o(node: Any?) {}
}

/** IntrinsicMeasureScope */
interface n0_2
/** TraversableNode */
interface e2_2
