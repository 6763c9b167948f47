/*
 * Stand-in for Crashlytics' key-data write task under the name TaskRunnable's last kind reads
 * (Firebase is not served).
 */
package reporting

class MetadataTask(@JvmField val writer: Any?, @JvmField val sessionId: Any?)
