/*
 * Coordinates sync-more requests. It keeps the latest request and the CachingSyncMore obtained
 * from it, then decides whether to start that sync, leave it running, or report a no-op. start and
 * continueSyncMore both go through startSyncMore and differ only in whether the start is
 * user-initiated, which picks the feed-count flag and whether implicit starts are gated. Each
 * started sync reports to a SyncMoreListener. It drops results for requests no longer current;
 * otherwise it forwards the state, posts a bus event, clears the syncing flag on some states, and
 * may show an error toast at most once a minute.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.sync.more.SyncMoreFinishState;
import com.google.android.libraries.docs.device.Connectivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A Singleton mediating DocListActivity and SyncMore related operations
 *
 */
public final class SyncMoreController implements SyncMoreManager {
  /**
   * One shared event instance is posted on the bus for every finish that belongs to the current
   * request.
   */
  public static final SyncCompleteEvent syncMoreEvent = new SyncCompleteEvent();

  /**
   * Flag that allows {@link SyncMore} to be started implicitly.
   */
  private static Flags.ValueFlag<Boolean> implicitSyncFlag =
      Flags.booleanFlag("enableSyncMoreImplicitely", true).asValueFlag();

  /**
   * Flag controlling how many feeds we should sync at a time.
   */
  private static Flags.ValueFlag<Integer> maxFeedsFlag =
      Flags.intFlag("syncMoreMaxFeedsToRetrieve_r2", 3).asValueFlag();

  /**
   * The requested SyncMore.
   */
  public SyncMoreRequest currentRequest;

  /**
   * The sync request we're running.
   */
  private CachingSyncMore activeSyncMore;

  /**
   * Whether our CriterionSet has changed since the last call to
   * {@link CachingSyncMore#start start}.
   */
  private boolean needsRestart;

  private FlagStore preferences;
  public final Context context;
  public final SyncStateRecorder syncScheduler;
  public final Connectivity connectivity;
  public final ContextEventBus syncEventBus;
  /**
   * Maps a message resource ID to the uptime in milliseconds when that toast was last shown.
   */
  public SparseArray<Long> lastToastTimes = new SparseArray();

  /**
   * @param sharedPreferences For getting config variables.
   */
  @Inject
  public SyncMoreController(FlagStore sharedPreferences, Context context,
      SyncStateRecorder syncScheduler, Connectivity connectivity, ContextEventBus syncEventBus) {
    this.preferences = sharedPreferences;
    this.context = context;
    this.syncScheduler = syncScheduler;
    this.connectivity = connectivity;
    this.syncEventBus = syncEventBus;
  }

  /**
   * Kicks off an operation to refresh additional snapshots, unless one is already running for the
   * same path element.
   */
  private final void startSyncMore(SyncMoreRequest newUriRequest,
      SyncMoreManagerCallback callback, boolean userInitiated) {
    if (newUriRequest == null) {
      throw new NullPointerException();
    }
    // The new request is stored before comparing, and the old request decides whether the path
    // element changed.
    SyncMoreRequest uriRequest = this.currentRequest;
    this.currentRequest = newUriRequest;
    // On the first request or a new path element, needsRestart is set and the checks on the
    // previous sync are skipped.
    if (uriRequest == null
        || !uriRequest.getPathElement().equals(this.currentRequest.getPathElement())) {
      this.needsRestart = true;
    } else if (this.activeSyncMore != null) {
      CachingSyncMore cachingSyncMore = this.activeSyncMore;
      // Same path with a started sync that has not finished: it keeps running and the callback is
      // not called.
      if (cachingSyncMore.started
          && cachingSyncMore.finishState == null) {

        return;
      } else if (this.activeSyncMore.finishState != null &&
          this.activeSyncMore.finishState.equals(SyncMoreFinishState.FINISHED_WITH_SUCCESS)) {
        if (callback != null) {
          callback.onFinished(SyncMoreFinishState.FINISHED_AS_NOOP);
        }
        return;
      }
    }
    // activeSyncMore is replaced even when the request returns null, so a null here also clears
    // the tracked sync.
    CachingSyncMore makeSyncMore = newUriRequest.getSyncMore();
    this.activeSyncMore = makeSyncMore;
    if (makeSyncMore == null) {
      if (callback != null) {
        callback.onFinished(SyncMoreFinishState.FINISHED_AS_NOOP);
      }
      return;
    } else if (makeSyncMore.cancelled) {
      this.syncScheduler.setSyncing(false);
      return;
    } else if (!(makeSyncMore.syncMore != null)) {
      if (callback != null) {
        callback.onFinished(SyncMoreFinishState.FINISHED_AS_NOOP);
      }
      return;
    } else if (this.activeSyncMore.isFinished()) {
      if (callback != null) {
        callback.onFinished(SyncMoreFinishState.FINISHED_AS_NOOP);
      }
      return;
    } else if (this.activeSyncMore.started
          && this.activeSyncMore.finishState == null) {
      return;
    } else {
      // The listener's third argument is needsRestart, so its error toasts depend on whether the
      // path changed, not on this method's userInitiated argument.
      SyncMoreListener syncMoreListener =
          new SyncMoreListener(this.currentRequest, callback, this.needsRestart);
      AccountId accountId = newUriRequest.getAccount();
      // User-initiated starts always proceed here, take their feed count from maxFeedsFlag
      // (default 3), and clear needsRestart.
      if (userInitiated) {
        this.activeSyncMore.start(syncMoreListener,
            this.preferences.getFlagValue(maxFeedsFlag, accountId).intValue());
        this.needsRestart = false;
        return;
      } else if (!this.activeSyncMore.isRunning()) {
        if (this.preferences.getFlagValue(implicitSyncFlag, accountId).booleanValue()) {
          this.activeSyncMore.start(
              syncMoreListener,
              this.preferences.getFlagValue(CommonFeature.IMPLICIT_SYNC_MORE_FEEDS, accountId)
                  .intValue());
          this.needsRestart = false;
        }
      }
    }
  }

  /**
   * Cancels any active SyncMore.
   */
  @Override
  public final void cancel() {
    if (this.activeSyncMore != null) {
      CachingSyncMore mostRecentSyncMore = this.activeSyncMore;
      // Only a started, unfinished sync is cancelled and dropped. A finished one stays, so a
      // repeat request on the same path can still report a no-op.
      if (mostRecentSyncMore.started && mostRecentSyncMore.finishState == null) {
        this.activeSyncMore.cancelled = true;
        this.activeSyncMore.syncMore.cancel();
        this.activeSyncMore = null;
      }
    }
  }

  /**
   * Kicks off an operation refresh snapshots.
   */
  @Override
  public final void start(SyncMoreRequest newUriRequest, SyncMoreManagerCallback callback) {
    startSyncMore(newUriRequest, callback, true);
  }

  /**
   * Reset this to not indicate that we've exhausted items.
   */
  @Override
  public final void reset() {
    // Forgetting the sync makes the next request fetch a fresh SyncMore from the request instead
    // of reusing the finished one.
    this.activeSyncMore = null;
  }

  /**
   * Continues {@link SyncMore}.
   */
  @Override
  public final void continueSyncMore(
      SyncMoreRequest newUriRequest, SyncMoreManagerCallback callback) {
    startSyncMore(newUriRequest, callback, false);
  }

  final class SyncMoreListener implements SyncMore.SyncMoreCallback {
    private SyncMoreManagerCallback callback;
    private SyncMoreRequest request;
    private boolean userInitiated;

    SyncMoreListener(
        SyncMoreRequest request, SyncMoreManagerCallback callback,
        boolean userInitiated) {
      if (request == null) {
        throw new NullPointerException();
      }
      this.request = request;
      this.callback = callback;
      this.userInitiated = userInitiated;
    }

    /**
     * Displays an error toast message to the user unless the same one has already been displayed
     * within the last minute.
     *
     * @param errorMessageResourceId the resource ID of the error message shown to the user
     */
    private void showErrorToast(int errorMessageResourceId) {
      long nowMs = SystemClock.uptimeMillis();
      // A message never shown reads as 0, so it shows whenever uptime is past one minute.
      long timeSinceLastToast = nowMs - lastToastTimes.get(errorMessageResourceId, 0L);
      // The comparison is strict: a repeat exactly 60000 ms later is still suppressed.
      if (timeSinceLastToast > TimeUnit.MINUTES.toMillis(1)) {
        Toast mtb =
            Toast.makeText(SyncMoreController.this.context, errorMessageResourceId,
            Toast.LENGTH_SHORT);
        mtb.show();

        // Don't display this message for at least another minute.
        lastToastTimes.put(errorMessageResourceId, nowMs);
      }
    }

    @Override
    public final void onFinished(SyncMoreFinishState finishState) {
      boolean z = true;
      // Results for a request whose path element is no longer current are dropped entirely,
      // including the bus event.
      if (this.request.getPathElement().equals(currentRequest.getPathElement())) {
        if (this.callback != null) {
          this.callback.onFinished(finishState);
        }
        syncEventBus.post(syncMoreEvent);
        // Both success states clear the syncing flag; an error clears it only when the path
        // element lists a collection's children.
        if (finishState.equals(SyncMoreFinishState.FINISHED_WITH_SUCCESS)
            || finishState.equals(SyncMoreFinishState.FINISHED_WITH_SUCCESS_MAY_HAVE_MORE)) {
          syncScheduler.setSyncing(false);
        }
        boolean isError = finishState.equals(SyncMoreFinishState.FINISHED_WITH_ERROR);
        boolean isEntrySpec =
            this.request.getPathElement().criterionSet.getChildrenOfCollection() != null;
        if (isEntrySpec && isError) {
          syncScheduler.setSyncing(false);
        }
        // A toast needs both an error and the listener's flag. z becomes false when there is no
        // active network or it is not connected, and that selects the second message of each pair.
        if (isError && this.userInitiated) {
          if (isEntrySpec) {
            NetworkInfo activeNetworkInfo =
                connectivity.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
              z = false;
            }
            showErrorToast(
                z ? R.string.info_sync_error_title : R.string.info_offline_sync_error_msg);
          } else if (this.request.isFolderSyncable()) {
            NetworkInfo activeNetworkInfo =
                connectivity.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
              z = false;
            }
            showErrorToast(
                z ? R.string.info_folder_sync_error_title : R.string.info_folder_sync_error_msg);
          }
        }
      }
    }
  }

}
