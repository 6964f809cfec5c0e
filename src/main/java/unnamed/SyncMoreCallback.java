package unnamed;

import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

/**
 * Runs when a sync task ends and frees its key for new loads.
 */
final class SyncMoreCallback implements SyncMore.SyncMoreCallback {
	private SyncMoreRunnable request;

	SyncMoreCallback(SyncMoreRunnable request) {
		this.request = request;
	}

	@Override
	public final void onFinished(SyncMoreFinishState state) {

		// The key is no longer loading, so it may be loaded again.
		SyncMoreLoader loader = request.owner;
		SafNode safNode = request.key;
		synchronized (loader) {
			// The key is removed under the loader's lock, the same lock startLoading uses to check
			// and add keys.
			loader.loadingKeys.remove(safNode);
		}

		Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = request.uri;

		// Let the UI update itself only if the sync succeeded.
		if ((state.equals(SyncMoreFinishState.FINISHED_WITH_SUCCESS)) || (state.equals(SyncMoreFinishState.FINISHED_WITH_SUCCESS_MAY_HAVE_MORE))) {
			request.owner.context.getContentResolver().notifyChange(request.uri, null);
		}
	}
}
