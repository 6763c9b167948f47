/*
 * Reports an existing memory's title, printed compactly as Duplicate(...).
 */
package app.memory

/** A memory with [existingTitle] already exists. */
data class DuplicateEvent(val existingTitle: String) : MemoryEvent {
    override fun toString(): String = "Duplicate(existingTitle=$existingTitle)"
}
