package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

/**
 * Watches the sync status while the entry picker is shown; a change redraws the listed folder, on
 * the thread of the given handler.
 */
public final class SyncStatusObserver extends ContentObserver {
  private PickEntryDialogFragment fragment;
  private Handler handler;

  public SyncStatusObserver(PickEntryDialogFragment fragment, Handler observerHandler,
      Handler handler) {
    super(observerHandler);
    this.fragment = fragment;
    this.handler = handler;
  }

  @Override
  public final void onChange(boolean selfChange) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (fragment.currentModeManager != null && fragment.listCriteria != null) {
          ((DocListViewController) fragment.currentModeManager.getOrCreateView()).refreshViews();
        }
      }
    });
  }
}
