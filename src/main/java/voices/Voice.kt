/*
 * One voice of the fetched voice list: the id the live session is set up with, the name shown and
 * a short detail (shown in parentheses when not empty).
 */
package voices

data class Voice(val id: String, val name: String, val detail: String)
