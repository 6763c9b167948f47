/*
 * Stand-in for Firestore pipelines' evaluation context under the name app.query's stages compile
 * their expressions with (not in the first commit; Firestore is not served): it carries nothing the
 * plain expressions read.
 */
package app.evaluation

class EvalContext
