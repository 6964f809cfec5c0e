package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.apps.docs.welcome.Page;

/**
 * A custom WebViewClient intercepting navigation in the web view.
 */
public final class PageWebViewClient extends WebViewClient {

	/**
	 * The page instance associated with this client.
	 */
	public final Page page;

	/**
	 * A listener that wants to know when the page load is complete.
	 */
	private Page.WindowLoadBridge listener;

	/**
	 * Constructor for initializing the {@code page} and {@code listener}
	 * fields.
	 *
	 * @param page the page instance associated with this client
	 * @param listener a listener that wants to know when the page load is
	 *        complete
	 */
	public PageWebViewClient(Page page, Page.WindowLoadBridge listener) {
		this.page = page;
		this.listener = listener;
	}

	/**
	 * Invoked when the page is done loading.
	 */
	@Override
	public final void onPageFinished(WebView view, String url) {
		// The listener is told first, before the focus request and the cache clear, and it is told
		// even when the web view later proves to be null.
		listener.onWindowLoaded();

		// This call dereferences page.webView before the null check further down, so that check
		// never guards this line.
		if (page.webView.requestFocus()) {
			// Only announce the focus when the focus request succeeded.

			if (AccessibilityUtils.isAccessibilityEnabled(
					page.webView.getContext())) {

				// Announce the focused element after a short delay.
				page.handler.postDelayed(new FocusAccessibilityTask(this),
						500L);
			}
		}

		if (page.webView != null) {
			// Clearing with true also drops disk-cached files, so the next load fetches every page
			// resource again.
			page.webView.clearCache(true);
		}
	}

	/**
	 * Invoked when the user clicks on an anchor.
	 * <p>
	 * Whenever possible, opens the site in a new window of the default web
	 * browser instead of the current web view.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_DOCUMENT opens the link as a separate document task, apart from the task that holds
		// this web view.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

		try {
			// When nothing can handle the intent, the link is dropped and the web view stays where
			// it was.
			view.getContext().startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			/*
			 * If no activity can handle the link on the device, do
			 * nothing.
			 */
		}

		// Web view should not handle anything.
		return true;
	}

}
