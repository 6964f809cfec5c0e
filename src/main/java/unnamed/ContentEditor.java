/*
 * Declares a closeable editor for one content item. Its setters describe the target: a key, file,
 * version, legacy entry, blob key or not-owned path, and a shortcut flag. Each setter is typed to
 * return a ContentEditor, which allows chained calls. Other methods open an output stream or read
 * and write file descriptors, or fetch the stored metadata record.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface ContentEditor extends Closeable {
    OutputStream openOutputStream() throws IOException, EncryptionException;

    /**
     * Redeclared without a throws clause, so callers can close the editor without handling
     * IOException.
     */
    @Override
    void close();

    ParcelFileDescriptor getReadDescriptor() throws IOException;

    ContentRecord getMetadata() throws IOException, EntryException;

    ParcelFileDescriptor getWriteDescriptor() throws IOException;

    public ContentEditor setBlobKey(String blobKey);

    ContentEditor setContentSpec(LegacyEntry legacyEntry);

    ContentEditor setFile(File file);

    ContentEditor setKey(ContentKey contentKey);

    ContentEditor setNotOwnedPath(String notOwnedPath);

    ContentEditor setShortcut(boolean z);

    ContentEditor setVersion(ContentVersion contentVersion);
}
