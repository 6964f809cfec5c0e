package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;

import javax.inject.Inject;

/**
 * The application's injection point: what it needs started with the app is handed on here.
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
