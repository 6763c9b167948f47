/*
 * Reports a stored memory's id and title, printed as Added(...).
 */
package app.memory

/** A memory was added. */
data class AddedEvent(val entryId: Long, val title: String) : MemoryEvent {
    override fun toString(): String = "Added(id=$entryId, title=$title)"
}
