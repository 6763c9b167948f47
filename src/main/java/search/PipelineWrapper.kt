/*
 * Wraps a stage chain as the pipeline form of a search filter.
 */
package search

import app.firestore.StageChain

data class PipelineWrapper (val pipeline: StageChain) : SearchFilter()
