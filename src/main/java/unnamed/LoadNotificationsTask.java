package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.notification.editors.Editor;
import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;

/**
 * Syncs the current account's notifications with the server and reads them from the local store,
 * off the main thread, and hands the rows to the list's adapter; hides the loading spinner when
 * done. When the screen was opened
 * from an editor, only notifications about that editor's kind of document are shown.
 */
public final class LoadNotificationsTask extends AsyncTask<Void, Void, Cursor> {
  private final NotificationHomeActivity activity;
  /** Only the notifications still active (not older than the active time-to-live). */
  private final boolean onlyActiveNotifications;
  /** Renders every row before the list is shown, rather than the first few. */
  private final boolean firstLoad;

  public LoadNotificationsTask(NotificationHomeActivity activity, boolean onlyActiveNotifications,
      boolean firstLoad) {
    this.activity = activity;
    this.onlyActiveNotifications = onlyActiveNotifications;
    this.firstLoad = firstLoad;
  }

  @Override
  protected final Cursor doInBackground(Void... params) {
    AccountId accountId = activity.currentAccountId;
    if (accountId == null) {
      return null;
    }
    // The server's notifications are brought in first (at most once a sync interval).
    activity.notificationStore.sync(accountId, false);
    NotificationControllerImpl controller = activity.notifier;
    AccountRef account = controller.accountResolver.getEntryByResource(accountId);
    Cursor cursor =
        controller.queryNotifications(account, accountId, onlyActiveNotifications, null);
    String origin = activity.getIntent().getStringExtra("notificationFromEditor");
    Kind kind = origin == null ? null : NotificationHomeActivity.editorKindMap.get(Editor.valueOf(origin));
    activity.adapter.updateCursor(accountId, controller.database, cursor, activity.lastViewedTime,
        kind, firstLoad);
    return cursor;
  }

  @Override
  protected final void onPostExecute(Cursor cursor) {
    activity.swipeRefreshLayout.setRefreshing(false);
  }
}
