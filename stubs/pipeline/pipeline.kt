/*
 * Stand-in for Firestore's pipeline expression under the name Dispatcher's user-data parser
 * rejects; Firebase is not served. Plain.
 */
package pipeline

open class PipelineExpression
