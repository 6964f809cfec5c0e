/*
 * Copies the bytes of one file-content instance into the file of another, decrypting them when the
 * source content carries an encryption spec. Directories are copied recursively, and progress goes
 * to the reporter together with a message built from the source's total size. The copy is repeated
 * until the source's last-modified time is the same before and after a pass; then the target is
 * finished and returned. The source is always released, the target only when copying failed, and
 * call rethrows checked failures without declaring them.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl;
import com.google.android.apps.docs.sync.filemanager.FileContentInstance;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class DownloadCallable implements Callable {
  private FileContentInstance source;
  private FileContentInstance target;
  private ProgressReporter progressReporter;
  private DocumentFileManagerImpl fileManager;

  public DownloadCallable(DocumentFileManagerImpl fileManager, FileContentInstance source, FileContentInstance target, ProgressReporter progressReporter) {
    this.fileManager = fileManager;
    this.source = source;
    this.target = target;
    this.progressReporter = progressReporter;
  }

  /**
   * The finished flag decides in the finally block whether the target is still owned by the caller
   * or must be released.
   */
  private final FileContentInstance copy() throws IOException, EncryptionException {
    boolean finished = false;
    try {
      FileListing byteSource = this.source.getByteSource();
      File file = this.target.getFile();
      long lastModified;
      // Copy again until the source did not change while it was being copied.
      do {
        // For example, a timestamp of 100 before a pass and 105 after it forces another pass, and
        // 105 before and 105 after ends the loop.
        lastModified = this.fileManager.fileUtils.getLastModified(byteSource);
        FileListing sourceListing = this.source.byteSource;
        long size;
        if (sourceListing.file.isDirectory()) {
          size = FileUtils.computeSize(sourceListing.file);
        } else {
          size = sourceListing.file.length();
        }
        // Formats a resource string with the formatted size as its single argument, and the same
        // message is passed with every progress report of this pass.
        String string = this.fileManager.context.getString(2131886380);
        Object[] objArr = new Object[1];
        objArr[0] = QuotaFormatter.format(size);
        String format = String.format(string, objArr);
        if (byteSource.file.isDirectory()) {
          copyTree(byteSource, file, this.progressReporter, format);
        } else {
          copyFile(byteSource, file, this.progressReporter, format);
        }
        if (byteSource.file.isDirectory()) {
          // copyFile reports progress for one file at a time, so after a directory copy this call
          // reports the whole size as done.
          this.progressReporter.onProgress(size, size, format);
        }
      } while (this.fileManager.fileUtils.getLastModified(byteSource) != lastModified);
      // Runs only after a stable pass; if any step throws, the target is released instead.
      this.target.finishCreation();
      finished = true;
      return this.target;
    } finally {
      try {
        this.fileManager.releaseInstance(this.source);
      } finally {
        if (!finished) {
          this.fileManager.releaseInstance(this.target);
        }
      }
    }
  }

  private final void copyFile(FileListing fileListing, File file, ProgressReporter progressReporter, String str) throws IOException, EncryptionException {
    // Without an encryption spec the bytes are copied directly and no progress is reported.
    if (this.source.content.encryptionSpec == null) {
      FileUtils.copyFile(fileListing, file);
      return;
    }
    DocumentFileManagerImpl.ModuleHolder moduleHolder = this.fileManager.module;
    FileUtils.EncryptionSpec encryptionSpec = this.source.content.encryptionSpec;
    // The nested try blocks close the input stream even when opening the output stream or
    // decrypting fails.
    InputStream fileInputStream = new FileInputStream(fileListing.file);
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      // The progress maximum is the size of the encrypted source file, not of the decrypted
      // output.
      long computeSize = fileListing.file.isDirectory() ? FileUtils.computeSize(fileListing.file) : fileListing.file.length();
      OutputStream progressOutputStream = new ProgressOutputStream(fileOutputStream, new ProgressListenerAdapter(progressReporter, str), computeSize);
      try {
        FileUtils.decrypt(encryptionSpec, fileInputStream, progressOutputStream);
      } finally {
        progressOutputStream.close();
      }
    } finally {
      fileInputStream.close();
    }
  }

  private final void copyTree(FileListing fileListing, File file, ProgressReporter progressReporter, String str) throws IOException, EncryptionException {
    if (fileListing.file.isDirectory()) {
      // Each child is copied to a target of the same name under the destination, with directories
      // created first and files passed on to copyFile.
      Iterator iterator = fileListing.listChildren().iterator();
      while (iterator.hasNext()) {
        FileListing child = (FileListing) iterator.next();
        File childFile = new File(file, child.file.getName());
        // mkdir also returns false when the directory already exists, so an existing child
        // directory is accepted.
        if (child.file.isDirectory() && !childFile.mkdir() && !childFile.isDirectory()) {
          String valueOf = String.valueOf(childFile);
          throw new IOException(new StringBuilder(valueOf.length() + 27).append("Failed to create directory ").append(valueOf).toString());
        }
        copyTree(child, childFile, progressReporter, str);
      }
      return;
    }
    copyFile(fileListing, file, progressReporter, str);
  }

  @Override
  public final Object call() {
    try {
      return copy();
    } catch (IOException | EncryptionException e) {
      // Both checked failures reach the caller unwrapped even though call declares no exceptions.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
