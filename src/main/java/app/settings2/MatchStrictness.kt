/*
 * How close a passage must be to the question to be used: minSimilarity is the largest vector
 * distance accepted and threshold the share of the question's words a passage must hold to be a
 * keyword match (SearchIndex compares matched / asked words with it).
 */
package app.settings2

enum class MatchStrictness(val minSimilarity: Float, val threshold: Float) {
    STRICT(0.35f, 0.75f),
    BALANCED(0.45f, 0.5f),
    LOOSE(0.6f, 0.25f),
}
