package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the entry store off the main thread for the doc list's drag and drop: the entries in a
 * folder ({@link #load}), and through {@link #executor} the tasks {@link EntryLookupTask} (an
 * entry) and {@link RootFolderSpecTask} (an account's root folder).
 */
@Singleton
public final class AsyncEntryStore {

  public final EntryRepository<EntrySpec> repository;
  public final ListenableExecutor executor;

  @Inject
  public AsyncEntryStore(EntryRepository<EntrySpec> repository) {
    this.repository = repository;
    // One worker that ends when idle, so the reads run in the order they were asked for.
    ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60000L, TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("AsyncEntryStore", 5));
    pool.allowCoreThreadTimeOut(true);
    this.executor = new MoreExecutors.ListeningDecorator(pool);
  }

  /** The specs of the entries in the folder. */
  public ListenableFuture<ImmutableSet<EntrySpec>> load(final EntrySpec folderSpec) {
    return executor.submit(() -> repository.getChildEntries(folderSpec));
  }
}
