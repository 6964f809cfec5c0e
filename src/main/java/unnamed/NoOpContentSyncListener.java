/*
 * Listener whose start, progress, error, completion and cancellation callbacks all have empty
 * bodies. The class is not final, so a subclass can override only the callbacks it needs.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

public class NoOpContentSyncListener implements ContentSyncListener {

  public NoOpContentSyncListener() {}

  // Overloads that only delegate to the no-argument constructor.
  public NoOpContentSyncListener(byte unused) {
    this();
  }

  public NoOpContentSyncListener(char unused) {
    this();
  }

  @Override
  public void onSyncStart() {}

  @Override
  public void onProgress(long totalCount, long countFetched) {}

  @Override
  public void onError(ContentSyncDetailStatus status, Throwable error) {}

  @Override
  public void onComplete() {}

  @Override
  public void onCancel() {}
}
