package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Loads more items for a given folder via a {@link SyncMore} task. A key is not loaded again
 * while its task is still running.
 */
public final class SyncMoreLoader {
  private DocListFeedTaskFactory fetcher;
  public final Context context;

  // The set of keys for which loading has been started and has not yet finished.
  public Set<SafNode> loadingKeys = new HashSet<SafNode>();

  private FlagStore featureFlags;

  @Inject
  public SyncMoreLoader(
      DocListFeedTaskFactory fetcher,
      Context context,
      FlagStore featureFlags) {
    if (fetcher == null) {
      throw new NullPointerException();
    }
    this.fetcher = fetcher;
    if (context == null) {
      throw new NullPointerException();
    }
    this.context = context;
    if (featureFlags == null) {
      throw new NullPointerException();
    }
    this.featureFlags = featureFlags;
  }

  /**
   * Begin loading of feed items for the given collection of items.
   *
   * @param key An identifier for the collection to load from. If, for a given key, there was
   *            a previous call to this method and the associated task is still running, then
   *            calling this method with the same key will have no effect.
   * @param info The account info for which loading takes place.
   * @param criteria Specifies the nature of the items to load.
   * @param uri The {@link Uri} that has a listener attached to it. Once the sync is complete,
   *            we will broadcast a notification on this {@link Uri}.
   * @return Returns metadata about the starting state of the sync:
   *     <ul>
   *      <li> A bundle containing a true "loading" key if sync is in progress, either as
   *           a result of another call or the current call.</li>
   *      <li> An empty bundle if there is no sync task or it has already finished.</li>
   *     </ul>
   */
  public Bundle startLoading(
      final SafNode key,
      AccountRef info,
      final CriterionSet criteria,
      final Uri uri) {

    final SyncMore task;
    // The check and the add happen under one lock, so two callers with the same key cannot both
    // start a task. The runnable and the callback remove the key under the same lock.
    synchronized (this) {
      if (loadingKeys.contains(key)) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("loading", true);
        return bundle;
      }

      task = fetcher.createSyncTask(info, criteria);
      // No task, or one already finished, means there is nothing to load; the key is not marked
      // and an empty bundle goes back.
      if (task == null || task.isFinished()) {
        return Bundle.EMPTY;
      }

      loadingKeys.add(key);
    }

    Object[] array = new Object[] {this, uri};

    // The timeout is read per account from the feature flags; it is passed to the task unchanged.
    final int timeoutMs = featureFlags.getFlagValue(CommonFeature.SYNC_MORE_TIMEOUT, info.accountId).intValue();

    // Schedule and return without waiting for results.
    MainThreadUtils.mainHandler.post(new SyncMoreRunnable(this, task, key, uri, timeoutMs));

    Bundle bundle = new Bundle();
    bundle.putBoolean("loading", true);
    return bundle;
  }
}
