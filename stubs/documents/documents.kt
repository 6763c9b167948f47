/*
 * Stand-in for the node type pending.SlotTreeBase's subclasses build and handle (a renderer: see
 * androidx/compose/runtime/runtime.kt). Plain.
 */
package documents

open class EmbeddedDocument
