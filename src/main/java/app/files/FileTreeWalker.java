/*
 * Walks a file tree from the root file held in a be.g_2, using a stack of per-directory iterators.
 * Each a() call stores the next file in b and sets a to 1, or sets a to 2 once the stack is empty.
 */
package app.files;

import a8.b0_2;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeWalker extends hd.b_2 {
    public final be.g_2 root;
    public final ArrayDeque stack;

    public FileTreeWalker(be.g_2 walker) {
        this.root = walker;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.stack = arrayDeque;
        File file = (File) walker.c;
        // A root that is neither a directory nor a file, such as a missing path, ends the walk at
        // once with a set to 2.
        if (file.isDirectory()) {
            arrayDeque.push(createWalker(file));
        } else if (file.isFile()) {
            arrayDeque.push(new SingleFileEntry(file));
        } else {
            this.a = 2;
        }
    }

    @Override
    public final void a() {
        File nextFile;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            FileEntry fileEntry = (FileEntry) arrayDeque.peek();
            if (fileEntry == null) {
                nextFile = null;
                break;
            }
            nextFile = fileEntry.nextFile();
            if (nextFile == null) {
                // An exhausted iterator is popped, and the loop resumes with its parent.
                arrayDeque.pop();
            } else {
                // A plain file is returned as it is. A directory is returned only when it is the
                // entry's own file; otherwise a new iterator is pushed and the loop descends into
                // it.
                if (nextFile.equals(fileEntry.file) || !nextFile.isDirectory() || arrayDeque.size() >= Integer.MAX_VALUE) {
                    break;
                }
                arrayDeque.push(createWalker(nextFile));
            }
        }
        if (nextFile != null) {
            this.b = nextFile;
            this.a = 1;
        } else {
            this.a = 2;
        }
    }

    public final FileWalkIterator createWalker(File file) {
        // Ordinal 0 builds a TopDownFileWalkIterator and ordinal 1 a BottomUpFileWalkIterator; any
        // other value throws b0_2.
        int ordinal = ((kotlin.io.FileWalkDirection) this.root.b).ordinal();
        if (ordinal == 0) {
            return new TopDownFileWalkIterator(file);
        }
        if (ordinal == 1) {
            return new BottomUpFileWalkIterator(file);
        }
        throw new b0_2(5);
    }
}
