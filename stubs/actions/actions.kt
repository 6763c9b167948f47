/*
 * Stand-in for a Compose holder of an optional action (Compose is the renderer, see
 * androidx/compose/runtime/runtime.kt) under the name ValueDecoder kind 3 uses: plain.
 */
package actions

class ActionHolder(@JvmField var action: (() -> Any?)? = null)
