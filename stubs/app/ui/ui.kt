/*
 * Stand-in for Compose UI's focusable modifier node under the name DispatchingFunction kind 3
 * casts to (Compose is a renderer here, see androidx/compose/runtime/runtime.kt).
 */
package app.ui

class FocusableNode(val target: Any?)
