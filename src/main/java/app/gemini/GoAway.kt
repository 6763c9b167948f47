/*
 * Server event carrying the raw timeLeft string from a goAway message.
 */
package app.gemini

data class GoAway(val timeLeft: String) : ServerEvent
