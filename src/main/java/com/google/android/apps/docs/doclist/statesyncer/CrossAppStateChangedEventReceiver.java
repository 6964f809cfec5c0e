package com.google.android.apps.docs.doclist.statesyncer;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.SubcomponentProvider;
import unnamed.CrossAppChecker;
import unnamed.CrossAppStateSyncTask;
import unnamed.CrossAppStateSyncer;
import unnamed.EventBroadcastReceiver;
import unnamed.LogConfig;
import unnamed.ReceiverComponent;
import unnamed.TrackingState;
import unnamed.UiAnalyticsTracker;

/**
 * A broadcast receiver of document pin state changed intents.
 * <p>
 * When such an intent is received, the cross-app state syncer is run so
 * that it may sync the pinned states of documents.
 */
public class CrossAppStateChangedEventReceiver extends EventBroadcastReceiver {

  /**
   * The syncer that is run when the pin state changes.
   */
  @Inject
  public CrossAppStateSyncer syncer;

  /**
   * Checks whether the calling package is authorized.
   */
  @Inject
  public CrossAppChecker authorizer;

  /**
   * The event logger.
   */
  @Inject
  public UiAnalyticsTracker eventLogger;

  @Override
  public final void onReceiveContext(Context context) {
    ((ReceiverComponent.ComponentHolder) ((SubcomponentProvider) context.getApplicationContext())
        .getSubcomponent())
        .getActivityComponent()
        .injectCrossAppReceiver(this);
  }

  @Override
  public final void onReceiveIntent(Context intentContext, Intent intent) {
    // Mark tracking as active and record the first component that ran.
    TrackingState.enabled = true;
    if (TrackingState.trackingId == null) {
      TrackingState.trackingId = "CrossAppStateChangedEventReceiver";
    }
    // Authorization uses the Binder calling uid; an unauthorized caller is logged and counted, and
    // no sync runs.
    if (!authorizer.isAuthorized(Binder.getCallingUid())) {
      if (6 >= LogConfig.level) {
        Log.e("CrossAppStateChangedEventReceiver", "Caller package not authorized");
      }
      eventLogger.sendTimeSpanEvent("crossAppStateSync", "crossAppSyncerAccessDenied", null, null);
    } else {
      if (syncer == null) {
        throw new NullPointerException();
      }
      String action = intent.getAction();
      Object[] logArgs = {action};
      // Only the pin-state-changed action starts a sync; any other action is logged and dropped.
      if (action.equals("com.google.android.apps.docs.statesyncer.DOCUMENT_PIN_STATE_CHANGED")) {
        if (intentContext == null) {
          throw new NullPointerException();
        }
        // Run the sync on the syncer's executor
        syncer.executor.execute(
            new CrossAppStateSyncTask(syncer, intentContext.getApplicationContext()));
      } else {
        if (6 >= LogConfig.level) {
          Log.e("CrossAppStateChangedEventReceiver",
              String.format(Locale.US, "Unknown action: %s", action));
        }
      }
    }
  }
}
