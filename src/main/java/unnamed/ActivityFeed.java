package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.api.services.appsactivity.Appsactivity;
import com.google.api.services.appsactivity.AppsactivityRequest;
import com.google.api.services.appsactivity.AppsactivityRequestInitializer;
import com.google.api.services.appsactivity.model.Activity;
import com.google.api.services.appsactivity.model.ListActivitiesResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The recent activity of one entry, fetched from the activity service a page at a time, newest
 * first: {@link #items} holds what has been fetched so far.
 */
public final class ActivityFeed {
  private static final int PAGE_SIZE = 25;

  public final List<ActivityEvent> items = new CopyOnWriteArrayList<>();
  private final ActivityFeedProvider provider;
  private final EntrySpec entrySpec;
  private boolean fetched;
  private String nextPageToken;
  private ListenableFuture<List<ActivityEvent>> pending;

  ActivityFeed(ActivityFeedProvider provider, EntrySpec entrySpec) {
    this.provider = provider;
    this.entrySpec = entrySpec;
  }

  /** True once the last page has been fetched. */
  public synchronized boolean hasReachedEnd() {
    return fetched && nextPageToken == null;
  }

  /**
   * All the items, once they go past {@code lastIndex}: the next page is fetched when the items
   * fetched so far end at {@code lastIndex} (-1: none shown yet) and there are more. A fetch in
   * progress is shared.
   */
  public synchronized ListenableFuture<List<ActivityEvent>> loadPage(int lastIndex) {
    if (pending != null && !pending.isDone()) {
      return pending;
    }
    if (hasReachedEnd() || items.size() > lastIndex + 1) {
      return Futures.immediateFuture((List<ActivityEvent>) new ArrayList<>(items));
    }
    pending = provider.executor.submit(new Callable<List<ActivityEvent>>() {
      @Override
      public List<ActivityEvent> call() throws IOException, AuthenticatorException, AccountException {
        fetchNextPage();
        return new ArrayList<>(items);
      }
    });
    return pending;
  }

  private void fetchNextPage() throws IOException, AuthenticatorException, AccountException {
    String pageToken;
    synchronized (this) {
      pageToken = nextPageToken;
    }
    EntryFields entry = provider.entries.getEntry(entrySpec);
    if (entry == null || entry.getResourceId() == null) {
      // An entry the server does not know (local only, or gone) has no activity.
      synchronized (this) {
        fetched = true;
        nextPageToken = null;
      }
      return;
    }
    final String token = provider.session.tokenStore.getToken(entrySpec.accountId, AuthTokenType.DRIVE);
    Appsactivity client = new Appsactivity.Builder(provider.httpTransport, new JsonFactory(), null)
        .setAppsactivityRequestInitializer(new AppsactivityRequestInitializer() {
          @Override
          protected void initializeAppsactivityRequest(AppsactivityRequest<?> request) {
            request.setOauthToken(token);
          }
        })
        .build();
    Appsactivity.Activities.List request = client.activities().list()
        .setSource("drive.google.com")
        .setDriveFileId(entry.getResourceId())
        .setGroupingStrategy("driveUi")
        .setPageSize(PAGE_SIZE);
    if (pageToken != null) {
      request.setPageToken(pageToken);
    }
    ListActivitiesResponse response = request.execute();
    List<ActivityEvent> page = new ArrayList<>();
    if (response.getActivities() != null) {
      for (Activity activity : response.getActivities()) {
        page.add(new ActivityEvent(activity));
      }
    }
    synchronized (this) {
      items.addAll(page);
      fetched = true;
      nextPageToken = response.getNextPageToken();
    }
  }
}
