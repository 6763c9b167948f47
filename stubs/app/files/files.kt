/*
 * Stand-in for the Kotlin standard library's FileTreeWalk.DirectoryState (private to the served
 * library, so not reachable under this name), the base of TopDownFileWalkIterator and
 * BottomUpFileWalkIterator as FileTreeWalker makes them: it holds the directory and yields the
 * walk's next file through step. Also its SingleFileState (SingleFileEntry), private likewise.
 */
package app.files

import java.io.File

abstract class FileWalkIterator(val root: File) : FileEntry(root) {
    abstract fun step(): File?

    override fun nextFile(): File? = step()
}

/** FileTreeWalk's SingleFileState: yields its file once, then null. */
class SingleFileEntry(file: File) : FileEntry(file) {
    private var visited = false

    override fun nextFile(): File? {
        if (visited) return null
        visited = true
        return file
    }
}
