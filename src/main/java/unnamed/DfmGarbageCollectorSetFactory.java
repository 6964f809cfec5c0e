package unnamed;

import com.google.android.apps.docs.sync.filemanager.DocumentFileManager;
import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import dagger.internal.Factory;

import java.util.Collections;

/**
 * Provides the set's member for the document file manager: the content store in use collects its
 * own garbage (clear cache, trims to the cache size) when the app's collector runs.
 */
public final class DfmGarbageCollectorSetFactory implements Factory {
  private Provider<DocumentFileManager> fileManagerProvider;

  public DfmGarbageCollectorSetFactory(Provider<DocumentFileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public final Object get() {
    return Collections.singleton((GarbageCollector) fileManagerProvider.get());
  }
}
