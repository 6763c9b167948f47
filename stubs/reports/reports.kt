/*
 * Stand-in for Crashlytics' metadata writer task under the name BackgroundTask's last kind reads
 * (Firebase is not served): its file store and user id.
 */
package reports

import java.util.concurrent.atomic.AtomicMarkableReference

class MetadataTask(@JvmField val store: Any?, @JvmField val userIdRef: AtomicMarkableReference<String?>)
