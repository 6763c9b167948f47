/*
 * Stand-in for Crashlytics' metadata writer task under the name BackgroundTask's last kind reads
 * (Firebase is not served): its file store and user id.
 */
package reports

import java.util.concurrent.atomic.AtomicMarkableReference

class MetadataTask(@JvmField val store: Any?, @JvmField val userIdRef: AtomicMarkableReference<String?>)

// Crashlytics' report file naming as KeyComparator kind 2 orders event files: the name prefix
// compared is "event" and a 10-digit counter.
object FileNameSorter {
    @JvmField val prefixLength: Int = "event".length + 10
}
