/*
 * Stand-in for a Material 3 indicator node's animated offset (app.motion.d6_2.I), a renderer: see
 * androidx/compose/material3/material3.kt. Nothing animates, so the node has no animated offset
 * and its placement takes the given one. Added beside motion.kt (owned by the Compose stand-in)
 * for the merged lambdas of app/coroutine.
 */
package app.motion

/** the indicator's offset animation (an m.c_2): none runs */
val d6_2.I: m.c_2? get() = null
