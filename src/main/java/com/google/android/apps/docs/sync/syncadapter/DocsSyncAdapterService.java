package com.google.android.apps.docs.sync.syncadapter;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.apps.docs.tracker.service.OpenerTrackerService;

import javax.inject.Inject;

import unnamed.BaseService;
import unnamed.SubcomponentProvider;
import unnamed.ContentSyncAdapter;
import unnamed.TrackingState;

/**
 * Service that exposes the binder of the sync adapter.
 */
public class DocsSyncAdapterService extends BaseService {

  /**
   * Application component that provides the injector for this service.
   */
  public static interface TrackerComponent {

    /**
     * Get the {@link OpenerTrackerService.Injector} for the given context.
     */
    OpenerTrackerService.Injector getTrackerService(Context context);
  }

  @Inject
  public ContentSyncAdapter syncAdapter;

  @Override
  public final void onPreCreate() {
    // Tracking is turned on and given a default id before injection so later tracking reads a set
    // id; an existing id is kept.
    TrackingState.enabled = true;
    if (TrackingState.trackingId == null) {
      TrackingState.trackingId = "DocsSyncAdapterService";
    }
    // The application must implement SubcomponentProvider and its subcomponent must be a
    // TrackerComponent, or this cast throws.
    TrackerComponent component = (TrackerComponent) ((SubcomponentProvider) getApplication())
        .getSubcomponent();
    component.getTrackerService(this).inject(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // syncAdapter is set by the injection in onPreCreate, which must have run before any bind.
    return syncAdapter.getSyncAdapterBinder();
  }
}
