package unnamed;

import com.google.android.apps.docs.welcome.Page;

/**
 * A task for evaluating scripts in the page.
 */
public final class PageScriptTask implements Runnable {

	/**
	 * The listener associated with this task.
	 */
	private Page.WindowLoadBridge bridge;

	/**
	 * Constructor for initializing the {@code bridge} field.
	 *
	 * @param bridge the listener associated with this task
	 */
	public PageScriptTask(Page.WindowLoadBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		// Initialize page with screen size
		StringBuilder sb = new StringBuilder();
		// Each helper is called only if the page defines it, so a page that lacks one still loads.
		sb.append("if (typeof(adjustLayout) == \"function\") {")
				.append("adjustLayout('").append(bridge.owner.screenType)
				.append("');}");

		// Now localize the page
		sb.append("if (typeof(i18nize) == \"function\") {")
				.append("i18nize('").append(bridge.owner.localeQualifier)
				.append("');}");

		// Now make text accessible
		sb.append("if (typeof(exportTextForTalkBack) == \"function\") {")
				.append("exportTextForTalkBack();}");

		sb.append("if (typeof(exportButtonTexts) == \"function\") {")
				.append("exportButtonTexts();}");

		// Tell the page that it has loaded
		sb.append("window.pageLoadListener.onPageLoaded();");

		String script = sb.toString();
		// The whole script goes to the page as a single evaluation.
		Page.getJsBridge(bridge.owner).runScript(script);
	}

}
