/*
 * How close a passage must be to the question to be used: minSimilarity is the largest vector
 * distance accepted and threshold the keyword score a passage needs.
 */
package app.settings2

enum class MatchStrictness(val minSimilarity: Float, val threshold: Float) {
    STRICT(0.35f, 2.0f),
    BALANCED(0.45f, 1.0f),
    LOOSE(0.6f, 0.5f),
}
