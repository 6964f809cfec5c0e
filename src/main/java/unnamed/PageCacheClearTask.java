package unnamed;

import com.google.android.apps.docs.welcome.Page;

/**
 * A task to clear the web view cache.
 */
public final class PageCacheClearTask implements Runnable {

	/**
	 * The page bridge associated with this task.
	 */
	private Page.VoucherBridge owner;

	/**
	 * Constructor for initializing the {@code owner} field.
	 *
	 * @param owner the page bridge associated with this task
	 */
	public PageCacheClearTask(Page.VoucherBridge owner) {
		this.owner = owner;
	}

	/**
	 * Executes this task.
	 */
	@Override
	public final void run() {
		Page page = owner.owner;
		// The page may have no web view when the task runs, so the cache is cleared only if one is
		// present.
		if (page.webView != null) {
			page.webView.clearCache(true);
		}
	}

}
