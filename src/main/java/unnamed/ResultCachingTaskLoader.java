/*
 * Loader that remembers its last delivered result and redelivers it on each start instead of
 * loading again. Only a null cache triggers forceLoad.
 */
package unnamed;

import android.content.Context;

public abstract class ResultCachingTaskLoader<D> extends AsyncTaskLoader<D> {
	private D cachedResult;

	public ResultCachingTaskLoader(Context context) {
		super(context);
	}

	@Override
	public final void deliverResult(D data) {
		// Cached before delivery. A null result leaves the cache empty, so the next start loads
		// again.
		cachedResult = data;
		super.deliverResult(data);
	}

	@Override
	protected final void onStartLoading() {
		if(cachedResult != null) {
			deliverResult(cachedResult);
		} else {
			forceLoad();
		}
	}
}
