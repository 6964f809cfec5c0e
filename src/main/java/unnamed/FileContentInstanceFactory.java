/*
 * Builds a new FileContentInstance.ContentRef from a FileUtils and a SecureFileManager on every
 * get(). Each call asks both providers again, so whether those parts are shared depends on how
 * they are bound.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.FileContentInstance;

import dagger.internal.Factory;

public final class FileContentInstanceFactory implements Factory<FileContentInstance.ContentRef> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<SecureFileManager> secureFileManagerProvider;

  public FileContentInstanceFactory(
      Provider<FileUtils> fileUtilsProvider,
      Provider<SecureFileManager> secureFileManagerProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.secureFileManagerProvider = secureFileManagerProvider;
  }

  @Override
  public FileContentInstance.ContentRef get() {
    return new FileContentInstance.ContentRef(
        fileUtilsProvider.get(), secureFileManagerProvider.get());
  }
}
