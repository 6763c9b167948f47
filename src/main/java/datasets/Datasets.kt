/*
 * A library document's row and its status, as the status row (UiLambda case 7) names them: the
 * dataset snapshot and its ingestion state.
 */
package datasets

typealias DatasetItem = app.knowledge.Dataset
typealias DatasetStatus = app.knowledge.SessionState
