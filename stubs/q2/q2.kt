/*
 * Stand-in for Compose UI's node coordinates under a shrunk name (q2.c_2), a renderer: see
 * androidx/compose/runtime/runtime.kt. Nothing is laid out, so it carries nothing.
 */
package q2

open class c_2
