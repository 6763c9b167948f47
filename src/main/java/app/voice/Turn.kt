/*
 * One finished turn of the conversation shown on screen and kept as history for a reconnect.
 */
package app.voice

data class Turn(val fromUser: Boolean, val text: String)
