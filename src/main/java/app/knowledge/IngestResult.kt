/*
 * What adding a document to the library gave: Added or Duplicate.
 */
package app.knowledge

sealed interface IngestResult
