/*
 * Stand-in for Compose runtime under the readable facade names that lowered code uses
 * (app.compose.runtime.*), a renderer: these are the names of androidx/compose/runtime/runtime.kt's
 * one runtime (see there). Only the members the files call.
 */
@file:JvmName("RuntimeFacade")
package app.compose.runtime

/** The runtime's composer under its facade name. */
open class Composer : androidx.compose.runtime.Composer()

interface State : androidx.compose.runtime.State<Any?>
interface MutableState : androidx.compose.runtime.MutableState<Any?>, State
class CompositionLocalMap(composer: androidx.compose.runtime.Composer) : androidx.compose.runtime.CompositionLocalMap(composer)

/** Composer.Empty, the marker of a slot nothing was remembered in. */
class EmptyMarker internal constructor() : r0.c_2() { override fun toString() = "Empty" }
object ComposerEmpties { @JvmField val EMPTY = EmptyMarker() }

object ComposerKt {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
    /** Updater.set: writes a node property; there are no nodes. */
    @JvmStatic fun set(value: Any?, composer: Any?, setter: Any?) {}
    @JvmStatic fun set(value: Int, composer: Any?, setter: Any?) {}
    @JvmStatic fun update(composer: Any?, block: Any?) {}
}
