/*
 * What adding a memory came to: Added with the new entry, or Duplicate naming the one that exists.
 */
package app.memory

sealed interface MemoryEvent
