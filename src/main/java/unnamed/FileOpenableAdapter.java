/*
 * Exposes a FileOpenable's file as Openable.OpenedData, where streams, a read-only descriptor, the
 * length and the content type all come from the wrapped openable and its file field.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.viewer.data.FileOpenable;
import com.google.android.apps.viewer.data.Openable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class FileOpenableAdapter implements Openable.OpenedData {

    private FileOpenable openable;

    public FileOpenableAdapter(FileOpenable openable) {
        this.openable = openable;
    }

    /**
     * Lombok's SneakyThrows lets the FileNotFoundException from FileInputStream escape even though
     * the method declares no throws clause.
     */
    @Override
    @lombok.SneakyThrows
    public InputStream openStream() {
        return new FileInputStream(openable.file);
    }

    @Override
    public ParcelFileDescriptor openDescriptor() throws FileNotFoundException {
        return ParcelFileDescriptor.open(openable.file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public long length() {
        return openable.file.length();
    }

    @Override
    public String getContentType() {
        return openable.getContentType();
    }
}
