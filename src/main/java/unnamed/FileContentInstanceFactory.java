package unnamed;

import com.google.android.apps.docs.sync.filemanager.FileContentInstance;

import dagger.internal.Factory;

/**
 * Each call builds a new content reference from fresh provider lookups.
 */
public final class FileContentInstanceFactory implements Factory<FileContentInstance.ContentRef> {
  private final lym<FileUtils> fileUtilsProvider;

  private final lym<SecureFileManager> secureFileManagerProvider;

  public FileContentInstanceFactory(
      lym<FileUtils> fileUtilsProvider,
      lym<SecureFileManager> secureFileManagerProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.secureFileManagerProvider = secureFileManagerProvider;
  }

  @Override
  public FileContentInstance.ContentRef get() {
    return new FileContentInstance.ContentRef(
        fileUtilsProvider.get(), secureFileManagerProvider.get());
  }
}
