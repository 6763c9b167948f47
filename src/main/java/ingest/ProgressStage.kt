/*
 * The steps of turning a document into searchable chunks, in the order the indexer runs them.
 */
package ingest

enum class ProgressStage { EXTRACTING, FORMATTING, CHUNKING, EMBEDDING }
