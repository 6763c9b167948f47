/* More names under app.util: the unexpected-element failure app.dispatch2.TaggedAdapter throws (a bundled library's, not served); plain. */
package app.util

object RangeUtils {
    @JvmStatic fun unexpectedElement(iterator: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected element: " + iterator.next())
}
