/*
 * Stand-in for h7.g_2, a shrunk catch-all of library helpers (Compose's sp and collectAsState,
 * Kotlin's listOf, DataStore's unreadable-file error) that lowered code calls under shrunk member names; each hands on to the
 * Compose stand-in (a renderer: see androidx/compose/runtime/runtime.kt) or the Kotlin library.
 */
package h7

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow

object g_2 {
    /** Int.sp: a text size of [value] sp */
    @JvmStatic fun H(value: Int): TextUnit = value.sp

    /** StateFlow.collectAsState(): its current value now, later ones collected into the state */
    @JvmStatic fun q(flow: StateFlow<*>, composer: Any?): r0.k2 = flow.collectAsState() as r0.k2

    /** listOf(elements) */
    @JvmStatic fun L(elements: Array<*>): List<Any?> = elements.asList()

    /** listOf(first, second) (ReducerFunction kind 1's saver) */
    @JvmStatic fun L(first: Any?, second: Any?): List<Any?> = listOf(first, second)
    /** arrayListOf(first, second) (ReducerFunction's text savers) */
    @JvmStatic fun g(first: Any?, second: Any?): ArrayList<Any?> = arrayListOf(first, second)
    /** DataStore's error for a store file it can't read on the retry: the missing file, naming its parent folder */
    @JvmStatic fun c0(parent: String?, error: java.io.FileNotFoundException): Throwable =
        java.io.FileNotFoundException("The data store file in " + parent + " can't be read: " + error.message).also { it.initCause(error) }
}
