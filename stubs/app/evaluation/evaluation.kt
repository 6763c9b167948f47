/*
 * Stand-in for Firestore pipelines' evaluation context under the name app.query's stages compile
 * their expressions with (not in the first commit; Firestore is not served): it carries nothing the
 * plain expressions read.
 */
package app.evaluation

class EvalContext

// The context search.SearchFilter makes for its pipeline's comparator: y9.g_2, the context
// StageChain makes for its stages.
typealias EvaluationContext = y9.g_2
