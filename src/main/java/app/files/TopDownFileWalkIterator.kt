/*
 * Yields the root first, then its direct entries, then null. The listing happens on the second
 * step; a null or empty listing ends the walk after the root.
 */
package app.files

import java.io.File

// Yields a directory itself, then its entries.
internal class TopDownFileWalkIterator(root: File) : FileWalkIterator(root) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    override fun step(): File? {
        if (!rootVisited) { rootVisited = true; return root }  // root yielded first
        val childList = children
        if (childList != null && childIndex >= childList.size) return null  // all entries yielded
        if (childList == null) {
            val files = root.listFiles()
            children = files
            if (files == null || files.isEmpty()) return null
        }
        return children!![childIndex++]
    }
}
