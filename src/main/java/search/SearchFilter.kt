/*
 * Represents a search filter that is either a pipeline or a query. Each operation branches on
 * which wrapper it is, so both forms share one interface for listening, ordering and matching
 * documents.
 */
package search

import app.dispatch3.QueryComparator
import app.evaluation.EvaluationContext
import app.firestore.PipelineTarget
import app.firestore.QueryTarget
import app.model.Document
import app.stages.OrderingComparator
import app.stages.SortStage
import app.support.ParcelHelpers
import java.util.Comparator

sealed class SearchFilter {

    /**
     * Returns the target this filter is listened to with: the pipeline itself,
     * or the target built from the query.
     */
    fun asTarget(): ParcelHelpers = when (this) {
        is PipelineWrapper -> PipelineTarget(pipeline)
        is QueryWrapper -> QueryTarget(query.toTarget())
    }

    /**
     * Comparator for matched documents:
     * - pipelines are ordered by their last Sort stage
     * - queries are ordered by their own ordering
     */
    
    val sortComparator: Comparator<Document>
        get() =
            when (this) {
                is PipelineWrapper -> {
                    val p = pipeline
                    // Walking the reversed stages makes the first Sort found the last one in the
                    // chain, so stages Sort(a), Limit, Sort(b) yield Sort(b). With no Sort stage
                    // the getter throws IllegalStateException, and every read builds a new
                    // comparator.
                    val lastSort = p.stages
                        .asReversed()
                        .filterIsInstance<SortStage>()
                        .firstOrNull()
                        ?: error("RealtimePipeline must contain at least one Sort stage (ensured by RewriteStages).")

                    OrderingComparator(lastSort.orders, EvaluationContext(p))
                }
                is QueryWrapper -> QueryComparator(query.orderBy())
            }

    /**
     * A pipeline matches when evaluating it on a one-document list returns anything.
     */
    fun matches(doc: Document): Boolean =
        when (this) {
            is PipelineWrapper -> pipeline
                .applyStages(listOf(doc))
                .isNotEmpty()

            is QueryWrapper -> query.matches(doc)
        }

    abstract override fun toString(): String
}
