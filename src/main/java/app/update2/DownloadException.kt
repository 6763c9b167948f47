/*
 * A release download that failed for a known reason ("restart", "http", "empty", "untrusted",
 * "damaged", "save"); the download job turns the reason into the message the user sees.
 */
package app.update2

class DownloadException(val reason: String) : Exception(reason)
