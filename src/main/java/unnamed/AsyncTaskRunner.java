/*
 * Runs an AsyncCallback off the UI thread with a parameter fixed at injection, and can count it in
 * the shared AsyncTaskActivityHandler so one progress dialog covers every task started with
 * showProgress. execute decides whether to start, registers the callback, shows the dialog when it
 * is the first, then starts an AsyncTaskWorker. The worker calls run in the background. Back on
 * the UI thread it removes the callback from the shared set and dismisses the dialog once the set
 * empties. It calls onResult only if the activity is alive, the callback is not cancelled and run
 * did not throw.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.docs.entry.EntrySpec;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Runs an AsyncCallback in the background for the activity given as context,
 * optionally showing a progress dialog while it runs.
 */
public final class AsyncTaskRunner<P, E extends AsyncTaskException> {

  public final Context context;
  public final P param;
  private AsyncTaskActivityHandler handler;

  /**
   * Runs the callback on a background thread and hands its result to the
   * callback on the UI thread, if the activity is still alive.
   */
  final class AsyncTaskWorker<T> extends AsyncTask<Void, Void, T> {

    private WeakReference<Activity> activityRef;
    private AsyncCallback<P, T, E> callback;
    private boolean showProgress;
    /**
     * Set only after run returns normally, so a null substituted for a failure is told apart from
     * a legitimate null result.
     */
    private boolean succeeded;
    private AsyncTaskActivityHandler handler;

    public AsyncTaskWorker(Activity activity, AsyncCallback<P, T, E> callback, AsyncTaskActivityHandler handler, boolean showProgress) {
      if (activity == null) { throw new NullPointerException(); }
      this.activityRef = new WeakReference<Activity>(activity);
      if (callback == null) { throw new NullPointerException(); }
      this.callback = callback;
      this.handler = handler;
      this.showProgress = showProgress;
    }
    
    /**
     * Catches only AsyncTaskException, of which E is a subtype; unchecked exceptions still
     * propagate out of doInBackground.
     */
    private T runTask() {
      T result = null;
      try {
        result = callback.run(param);
        succeeded = true;
      } catch (AsyncTaskException e) {
        result = null;
      }
      return result;
    }

    @Override
    protected T doInBackground(Void... params) {
      return runTask();
    }

    @Override
    protected void onPostExecute(T result) {
      Activity activity = activityRef.get();
      // Results are dropped when the activity is gone or finishing; progress bookkeeping still
      // runs.
      boolean alive = activity != null && !activity.isFinishing();
      // With showProgress the bookkeeping runs even for a dead activity, so the set and the dialog
      // are not left holding this task.
      if (alive || this.showProgress) {
        if (this.showProgress) {
          AsyncTaskActivityHandler handler = this.handler;
          AsyncCallback<P, T, E> callback = this.callback;
          // A callback missing from the set is tolerated only when the activity is gone or
          // finishing; with a live activity it throws IllegalStateException.
          if (!handler.callbacks.remove(callback) && alive) {
            throw new IllegalStateException();
          }
          (new Object[1])[0] = callback;
          // Close the progress dialog once no task is left.
          if (handler.callbacks.isEmpty()) {
            if (handler.progressDialog != null && handler.progressDialog.isShowing()) {
              try {
                // dismiss can throw IllegalArgumentException; it is swallowed so progressDialog is
                // still cleared below.
                handler.progressDialog.dismiss();
              } catch (IllegalArgumentException e) {
                (new Object[1])[0] = e.getMessage();
              }
            }
            handler.progressDialog = null;
          }
        }
        // A false succeeded means run threw, so onResult never receives the null substituted for a
        // failure.
        if (alive && !callback.isCancelled() && succeeded) {
          callback.onResult(result);
        }
      } else {
        (new Object[1])[0] = this.callback;
      }
    }

    @Override
    public String toString() {
      return String.format("%s: %s", this.callback, super.toString());
    }
  }

  /**
   * The three injectable constructors differ only in parameter type; each passes its argument on
   * as P through an unchecked cast.
   */
  @Inject
  public AsyncTaskRunner(EntryRepository<EntrySpec> param, Context context, AsyncTaskActivityHandler handler) {
    this((P) param, context, handler);
  }

  @Inject
  public AsyncTaskRunner(TeamDriveSyncManager param, Context context, AsyncTaskActivityHandler handler) {
    this((P) param, context, handler);
  }

  @Inject
  public AsyncTaskRunner(EntryLoadContext param, Context context, AsyncTaskActivityHandler handler) {
    this((P) param, context, handler);
  }

  private AsyncTaskRunner(P param, Context context, AsyncTaskActivityHandler handler) {
    this.param = param;
    this.context = context;
    this.handler = handler;
  }

  /**
   * Must be called on the UI thread, as AsyncTask.execute requires; the handler's set is touched
   * only here and in onPostExecute.
   */
  public <T> void execute(AsyncCallback<P, T, E> callback, boolean showProgress) {
    // With a non-Activity context or a finishing activity, the callback never runs and onResult is
    // never called.
    if (!(context instanceof Activity)) {

      (new Object[1])[0] = callback;

    } else {

      Activity hostActivity = (Activity) context;
      if (hostActivity.isFinishing()) {

        (new Object[1])[0] = callback;

      } else {
        if (showProgress) {
          AsyncTaskActivityHandler handler = this.handler;
          FragmentTransactionSafeWatcher account = handler.accountRef.get();
          Activity activity = handler.activityRef.get();
          // The first running task brings up the progress dialog.
          if (handler.callbacks.isEmpty()) {
            if (activity != null) {
              // The dialog is skipped while an input method is accepting text or the
              // FragmentTransactionSafeWatcher's enabled flag is false, but the callback is still
              // registered below.
              if (!activity.isFinishing()
                  && !((InputMethodManager) activity.getSystemService("input_method"))
                      .isAcceptingText()
                  && (account == null || account.enabled)) {
                // The content view starts invisible, and a DelayedRevealRunnable holding it is
                // posted to run after 1000 ms; any failure here is only logged.
                try {
                  DelayedProgressDialog dialog = new DelayedProgressDialog(activity);
                  ((Dialog) dialog).setCancelable(false);
                  View view = LayoutInflater.from(activity).inflate(2130968834, null);
                  view.setVisibility(View.INVISIBLE);
                  dialog.addContentView(view, new ViewGroup.LayoutParams(-2, -2));
                  MainThreadUtils.mainHandler.postDelayed(new DelayedRevealRunnable(dialog, view), 1000L);
                  ((Dialog) dialog).show();
                  handler.progressDialog = dialog;
                } catch (Exception e) {
                  if (6 >= LogConfig.level) {
                    Log.e("AsyncTaskActivityHandler", "Failed to show progress indicator", e);
                  }
                }
              }
              // Registration happens only when the handler still holds its activity.
              handler.callbacks.add(callback);
            }
          } else {
            handler.callbacks.add(callback);
          }
        }
        // The worker gets the same handler, so its onPostExecute removes from the set that execute
        // added to.
        new AsyncTaskWorker<T>(hostActivity, callback, this.handler, showProgress).execute();
      }
    }
  }
}
