/*
 * Copies a file or directory tree to a destination when called, optionally passing each file
 * through an encrypting stream. copyTree recurses through the listing, creating each subdirectory
 * before descending, and reports bytes written against the size of the whole root. Its progress
 * listener compares the root's current last-modified time with generation and throws once they
 * differ, so a changed source aborts the copy.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.concurrent.Callable;

/** Copies a file listing to a destination, optionally encrypting the copied files. */
public final class FileTreeCopyTask implements Callable {
    public final FileListing root;
    /**
     * Last-modified time of root when the task was made; progress checks compare against it.
     */
    public final long generation;
    private File destination;
    private FileUtils.EncryptionSpec transform;
    public final DocumentFileManagerImpl manager;

    public FileTreeCopyTask(DocumentFileManagerImpl dfmi, FileUtils.EncryptionSpec encryptionSpec, FileListing fileListing,
            long gen, File file) {
        manager = dfmi;
        transform = encryptionSpec;
        root = fileListing;
        generation = gen;
        destination = file;
    }

    @Override
    public final Object call() throws IOException, EncryptionException {
        return copyRoot();
    }

    private final void copyTree(FileListing listing, File file) throws IOException, EncryptionException {
        if (!listing.file.isDirectory()) {
            ProgressOutputStream progressOutputStream;
            OutputStream outputStream = new FileOutputStream(file);
            // If wrapping fails, the raw file stream is closed before rethrowing, so it is not
            // left open.
            if (transform != null) {
                try {
                    outputStream = FileUtils.newEncryptingStream(transform, outputStream);
                } catch (EncryptionException e) {
                    outputStream.close();
                    throw e;
                }
            }
            OutputStream fileOutputStream = outputStream;
            // The total is the whole root's size, not this file's, so progress spans the full
            // tree.
            progressOutputStream = new ProgressOutputStream(fileOutputStream, new CopyProgressListener(this),
                    root.file.isDirectory() ? FileUtils.computeSize(root.file) : root.file.length());
            FileUtils.copyStream(new FileInputStream(listing.file), progressOutputStream, true);
            return;
        } else {
            Iterator it = listing.listChildren().iterator();
            while (it.hasNext()) {
                FileListing fileListing = (FileListing) it.next();
                File file2 = new File(file, fileListing.file.getName());
                // Only subdirectories are created. A directory that already exists makes mkdir
                // return false and fails the copy. The top destination directory itself must
                // already exist.
                if (fileListing.file.isDirectory()
                        && !file2.mkdir()) {
                    String valueOf = String.valueOf(file2);
                    throw new IOException(new StringBuilder(27 + String.valueOf(valueOf).length())
                            .append("Failed to create directory ").append(valueOf).toString());
                }
                copyTree(fileListing, file2);
            }
        }
    }

    private final Void copyRoot() throws IOException, EncryptionException {
        copyTree(root, destination);
        return null;
    }
}
