/*
 * Stand-in for a Compose UI node under a shrunk name (b2.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. Only the animatable field FadeCoroutine's last kind reads.
 */
package b2

class z_2(@JvmField val c: Any?)
