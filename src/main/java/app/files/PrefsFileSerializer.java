/*
 * Passes two files and a reason text unchanged to the FileSystemException constructor.
 */
package app.files;

import kotlin.io.FileSystemException;

import java.io.File;

public final class PrefsFileSerializer extends FileSystemException {
    public PrefsFileSerializer(File file, File other, String reason) {
        super(file, other, reason);
    }
}
