/*
 * Reacts to connectivity changes. When the active network is connected, it starts a background
 * task that hands each account's pending operations to the injected handler, using the other
 * injected collaborators.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

public final class NetworkChangeListener
    implements NetworkStatusMonitor.ConnectivityListener {
  public final EntryDatabase accountStore;
  public final EntryHelper entryHelper;
  public final OperationHandler changeListener;
  public final ErrorReporter errorReporter;

  private Context context;

  @Inject
  public NetworkChangeListener(
      Context appContext, EntryDatabase accountStore, EntryHelper entryHelper,
      OperationHandler changeListener, ErrorReporter errorReporter) {
    this.context = appContext;
    this.accountStore = accountStore;
    this.entryHelper = entryHelper;
    this.changeListener = changeListener;
    this.errorReporter = errorReporter;
  }

  @Override
  public void onConnectivityChanged(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    // The injected application context, when set, replaces the passed one for the task. The passed
    // context is still the one used to look up the connectivity service.
    Context appContext = this.context;
    if (appContext != null) {
      context = appContext;
    }
    // Nothing is started when there is no active network, when it is not connected, or when no
    // context is left.
    if ((activeNetwork == null) || !activeNetwork.isConnected() || (context == null)) {
      return;
    }
    new NetworkChangeTask(this, context).execute(new Void[0]);
  }
}
