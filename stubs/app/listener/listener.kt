/*
 * Stand-in for a bundled library's progress listener (not served under this name; DatasetUpdateTask's
 * non-app branch delivers a message to it). Only the member that branch calls.
 */
package app.listener

interface ProgressListener {
    fun onMessage(id: Long, message: String)
}
