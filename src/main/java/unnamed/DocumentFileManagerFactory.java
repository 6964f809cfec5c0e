/*
 * Supplies a new DocumentFileManagerImpl.ModuleHolder on each get call, with the holder built
 * without arguments.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl;

import dagger.internal.Factory;

public final class DocumentFileManagerFactory implements Factory {
  private Provider<FileUtils> fileUtilsProvider;

  public DocumentFileManagerFactory(Provider<FileUtils> fileUtilsProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public final Object get() {
    this.fileUtilsProvider.get();
    return new DocumentFileManagerImpl.ModuleHolder();
  }
}
