/*
 * Pairs a fixed overlap string with a mutable StringBuilder and holds no logic.
 */
package ingest

internal class OverlapBuffer(
	val overlap: String,
	val buffer: StringBuilder,
)
