/*
 * Marks itself done, through the inherited onDone, when the team drives content URI or any URI
 * below it changes, or when a ContentChangedEvent arrives on the event bus. The constructor
 * registers with both sources and needs the content URI to be initialized already; close removes
 * both registrations before the inherited close runs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

/**
 * An observer which listens for teamdrive content provider changes and notifies its listeners.
 * It also listens for {@link ContentChangedEvent}s on the event bus.
 */
public final class TeamDriveObserver extends CloseableListenerSet {

  private ConstrainedEventBus eventBus;
  private ContentObserver observer;
  private Context context;

  public TeamDriveObserver(ConstrainedEventBus eventBus, Context context) {
    this.eventBus = eventBus;
    eventBus.register(this);
    // Keeps the application context, which stays valid after the caller's context is gone and is
    // used again in close to unregister.
    this.context = context.getApplicationContext();
    observer = new TeamDriveContentObserver(this, MainThreadUtils.mainHandler);
    ContentResolver contentResolver = this.context.getContentResolver();
    DocListProvider.ContentUri contentUri = DocListProvider.ContentUri.TEAM_DRIVES;
    if (contentUri.uri == null) {
      throw new IllegalStateException("ContentUri not initialized");
    }
    // true also delivers changes to URIs below the team drives URI.
    contentResolver.registerContentObserver(contentUri.uri, true, observer);
  }

  @Override
  public final void close() {
    eventBus.unregister(this);
    context.getContentResolver().unregisterContentObserver(observer);
    super.close();
  }

  @Subscribe
  public final void onContentObserverNotification(ContentChangedEvent event) {
    onDone();
  }
}
