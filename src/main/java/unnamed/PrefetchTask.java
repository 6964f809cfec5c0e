/*
 * When run, registers one listener for one entry spec with a listener registry. CacheLoader posts
 * it to the main thread, so the registration happens there rather than inside the cache load.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * A task which registers the listener for updates of the entry.
 */
final class PrefetchTask implements Runnable {
	private EntryListenerRegistry cacheUpdater;

	private EntrySpec spec;

	private EntryListenerRegistry.EntryListener listener;

	PrefetchTask(EntryListenerRegistry listenerRegistry, EntrySpec entrySpec,
	  EntryListenerRegistry.EntryListener listener) {
		this.cacheUpdater = listenerRegistry;
		this.spec = entrySpec;
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.cacheUpdater.addListener(this.spec, this.listener);
	}
}
