/*
 * Receives broadcasts about pinned-document content status from other apps and starts a cross-app
 * state sync in response. onReceiveContext injects the syncer through the application's component;
 * onReceiveIntent drops the app's own broadcasts and logs unknown actions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import dagger.Lazy;

import java.util.Locale;

import javax.inject.Inject;

/**
 * BroadcastReceiver that listens for updates from other apps to
 * update the local status of pinned content.
 */
public final class PinnedDocumentStatusReceiver extends EventBroadcastReceiver {

  @Inject
  public Lazy<CrossAppStateSyncer> syncerProvider;

  /**
   * Requires the application context to implement SubcomponentProvider and its subcomponent to
   * implement ReceiverComponent.ComponentHolder; otherwise the casts throw ClassCastException.
   */
  @Override
  public final void onReceiveContext(Context context) {
    ((ReceiverComponent.ComponentHolder) ((SubcomponentProvider) context
        .getApplicationContext()).getSubcomponent()).getActivityComponent()
            .injectDocumentReceiver(this);
  }

  @Override
  public final void onReceiveIntent(Context context, Intent intent) {
    TrackingState.enabled = true;
    if (TrackingState.trackingId == null) {
      TrackingState.trackingId = "DocumentContentStatusChangedReceiver";
    }
    // Ignore self messages.
    String callingPackage = intent
        .getStringExtra("PACKAGE_NAME_EXTRA");
    // A missing PACKAGE_NAME_EXTRA counts as coming from another app.
    if (callingPackage != null && callingPackage.equals(context.getPackageName())) {
      return;
    }

    String action = intent.getAction();
    if (!action.equals("com.google.android.apps.docs.statesyncer.PINNED_DOCUMENT_CONTENT_STATUS_CHANGED")) {
      Object o = action;
      if (6 >= LogConfig.level) {
        Log.e("DocumentContentStatusChangedReceiver", String.format(Locale.US, "Unknown action: %s", o));
      }
    } else {
      syncerProvider.get().startSync(context);
    }
  }

  public PinnedDocumentStatusReceiver() {
  }
}
