/*
 * Stand-in for a Compose node under a shrunk name in app.coroutines (z1_2), a renderer: see
 * androidx/compose/runtime/runtime.kt. g is the frame-time source its animation follows.
 */
package app.coroutines

class z1_2(@JvmField val g: Any?)
