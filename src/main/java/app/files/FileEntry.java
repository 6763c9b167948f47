/*
 * Base for walk entries: it holds a file and yields following files, returning null once
 * exhausted.
 */
package app.files;

import java.io.File;

public abstract class FileEntry {
    public final File file;

    public FileEntry(File file) {
        this.file = file;
    }

    public abstract File nextFile();
}
