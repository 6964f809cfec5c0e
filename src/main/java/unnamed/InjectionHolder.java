package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;

import javax.inject.Inject;

/**
 * Empty holder that exists as an injection point.
 */
public final class InjectionHolder {

  @Inject
  public InjectionHolder() {}

  /** The upload/download notifications follow the content sync's tasks from the app's start. */
  @Inject
  void registerTransferNotifier(TaskTracker tracker, ContentSyncOverallStatusNotifier notifier) {
    tracker.addListener(notifier);
  }
}
