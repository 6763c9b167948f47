/*
 * Yields each entry of one directory, then the directory itself, then null, without recursing. The
 * root is listed once, on the first step; with entries a and b the order is a, b, root.
 */
package app.files

import java.io.File

// Yields the entries of one directory, then the directory itself.
internal class BottomUpFileWalkIterator(root: File) : FileWalkIterator(root) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var listFailed = false

    override fun step(): File? {
        if (!listFailed && children == null) {
            children = root.listFiles().also { if (it == null) listFailed = true }
        }
        val childList = children
        return when {
            childList != null && childIndex < childList.size -> childList[childIndex++]
            !rootVisited -> { rootVisited = true; root }
            else -> null  // root fully yielded
        }
    }
}
