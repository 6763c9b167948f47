/*
 * Passes two files and a reason text unchanged to the l_2 constructor.
 */
package app.files;

import androidx.datastore.preferences.protobuf.l_2;

import java.io.File;

public final class PrefsFileSerializer extends l_2 {
    public PrefsFileSerializer(File file, File other, String reason) {
        super(file, other, reason);
    }
}
