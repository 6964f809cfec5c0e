package unnamed;

import android.view.accessibility.AccessibilityEvent;

/**
 * A task that announces the focus of the page's web view to accessibility
 * services.
 */
final class FocusAccessibilityTask implements Runnable {

	/**
	 * The web view client associated with this task.
	 */
	private PageWebViewClient client;

	/**
	 * Constructor for initializing the {@code client} field.
	 *
	 * @param client the web view client associated with this task
	 */
	FocusAccessibilityTask(PageWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		// Tell accessibility services which view has the focus.
		client.page.webView.sendAccessibilityEvent(AccessibilityEvent
				.TYPE_VIEW_FOCUSED);
	}

}
