/*
 * On a background thread, hands each account's pending operations to the listener's handler, with
 * a notifier callback built for each account. Failures go to the error reporter.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

final class NetworkChangeTask extends AsyncTask<Void, Void, Void> {
  private Context context;
  private NetworkChangeListener listener;

  NetworkChangeTask(NetworkChangeListener listener, Context context) {
    this.listener = listener;
    this.context = context;
  }

  private Void notifyOperationQueues() {
    try {
      for (AccountId accountSpec : listener.accountStore.getResourceSpecs()) {
        OperationCallback callback =
            OperationNotifier.create(this.context, listener.entryHelper, accountSpec);
        AccountRef accountRef = listener.accountStore.getEntryByResource(accountSpec);
        listener.changeListener.apply(accountRef, callback);
      }
    } catch (Exception e) {
      // A single exception ends the loop, so the accounts after the failing one are not handed
      // over in this run.
      listener.errorReporter.report(e, "NetworkChangeListener");
    }
    return null;
  }

  @Override
  protected Void doInBackground(Void... params) {
    return notifyOperationQueues();
  }
}
