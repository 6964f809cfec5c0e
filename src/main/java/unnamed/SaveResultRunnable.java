/*
 * Handles a finished save on the fragment. It clears the dismissed flag and re-enables the editor,
 * then either passes a successful result to the callback or logs the error and requests a toast.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * Runnable that handles the result of a save operation.
 */
public final class SaveResultRunnable implements Runnable {

  private EditCommentFragment fragment;

  private ResultFuture result;

  private ResultCallback callback;

  SaveResultRunnable(
      EditCommentFragment fragment,
      ResultFuture future,
      ResultCallback callback) {
    this.fragment = fragment;
    this.result = future;
    this.callback = callback;
  }

  @Override
  public final void run() {
    EditCommentFragment fragment =
        this.fragment;
    fragment.dismissed = false;
    EditCommentHandler.CommentEditor viewHolder = fragment.delegate;
    // The editor is re-enabled only while the view holder is attached to its views.
    if (viewHolder.attached) {
      viewHolder.setEditorEnabled(true);
    }
    if (result.isSuccess()) {
      Fragment host = this.fragment;
      HostActivity activity;
      if (host.mHost == null) {
        activity = null;
      } else {
        activity = (HostActivity) host.mHost.activity;
      }
      boolean ready;
      // The callback runs only when the fragment has a host activity whose fragment manager is
      // set. Otherwise a successful result is dropped without notice.
      if (activity != null) {
        HostActivity currentActivity;
        if (host.mHost == null) {
          currentActivity = null;
        } else {
          currentActivity = (HostActivity) host.mHost.activity;
        }
        ready = currentActivity.fragments.host.fragmentManager != null;
      } else {
        ready = false;
      }
      if (ready) {
        callback.onResult(result);
      }
    } else {
      String message = result.getError().getMessage();
      // Logs only when the configured level lets ERROR through.
      if (Log.ERROR >= LogConfig.level) {
        Log.e("EditCommentFragment", message);
      }
      EditCommentFragment current = this.fragment;
      // The toast is requested only when the fragment's state is at least 5. At lower states the
      // error is only logged.
      if (((Fragment) current).mState >= 5) {
        EntryHelper helper = ((BaseDiscussionFragment) current).settings;
        String string = ((Fragment) current).getResources().getString(2131886528);
        // The toast is posted as a message to the helper's handler rather than shown directly, so
        // it appears when that handler processes the message.
        helper.handler.sendMessage(helper.handler.obtainMessage(0, new ToastSpec(string, 17)));
      }
    }
  }
}
