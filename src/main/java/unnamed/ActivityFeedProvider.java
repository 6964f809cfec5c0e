package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * The recent-activity feeds of the entries whose details are shown, one per entry, kept for the
 * life of the details screen; they fetch on a background thread.
 */
public final class ActivityFeedProvider {
  final AuthSession session;
  final HttpTransport httpTransport;
  final EntryRepository<EntrySpec> entries;
  final ListenableExecutor executor =
      MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
  private final Map<EntrySpec, ActivityFeed> feeds = new HashMap<>();

  @Inject
  public ActivityFeedProvider(AuthSession session, HttpTransport httpTransport,
      EntryRepository<EntrySpec> entries) {
    this.session = session;
    this.httpTransport = httpTransport;
    this.entries = entries;
  }

  public synchronized ActivityFeed getFeed(EntrySpec entrySpec) {
    ActivityFeed feed = feeds.get(entrySpec);
    if (feed == null) {
      feed = new ActivityFeed(this, entrySpec);
      feeds.put(entrySpec, feed);
    }
    return feed;
  }
}
