/*
 * Stand-in for Firestore pipelines' evaluation context under its shrunk name (y9.g_2), as StageChain
 * makes it for its stages (Firestore is not served): it holds the pipeline it evaluates.
 */
package y9

class g_2(@JvmField val pipeline: app.firestore.StageChain)
