/*
 * Handles the pull-to-refresh gesture by triggering a sync. When the optional carousel controller
 * is present, it also refreshes the controller's data for the current account and folder.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.google.android.apps.docs.fragment.DocListFragment;

/**
 * Swipe refresh listener.
 */
public final class DocListSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  private DocListFragment fragment;

  public DocListSwipeRefreshListener(DocListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    this.fragment.syncTrigger.triggerSync();
    if (this.fragment.syncProvider.isPresent()) {
      CarouselController controller = this.fragment.syncProvider.get();
      // The cache entry for this account and folder is replaced with a fresh fetch future, so
      // later readers get the new fetch instead of the cached result.
      if (controller.isReady()) {
        QuickAccessFetcher stateStore = controller.infoLoaderFactory;
        AccountId account = controller.accountId;
        String folderId = controller.currentFolderId;
        (new Object[1])[0] = account;
        stateStore.cache.putCached(account, folderId, stateStore.createFetchFuture(account, folderId));
      }
      // Readiness is checked again before the loader reloads the current folder.
      if (controller.isReady()) {
        controller.loader.load(controller.currentFolderId);
      }
    }
  }
}
