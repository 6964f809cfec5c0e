package unnamed;

import android.webkit.CookieManager;

/**
 * Stores the session cookie first, then reports completion, so the listener sees the updated
 * cookie.
 */
final class CookieCompleteRunnable implements Runnable {
    /** First flag passed to onSurveyComplete. */
    private boolean success;
    /** Second flag passed to onSurveyComplete. */
    private boolean finished;
    /** Controller to record cookies and notify when the survey is complete. */
    private SurveyController controller;

    CookieCompleteRunnable(SurveyController controller, boolean success, boolean finished) {
        this.controller = controller;
        this.success = success;
        this.finished = finished;
    }

    @Override
    public final void run() {
        SurveyController controller = this.controller;
        CookieManager cookieManager = CookieManager.getInstance();
        String host = controller.session.url;
        // The builder is filled but never read; only the lookup below affects state.
        StringBuilder sb = new StringBuilder(String.valueOf(host).length() + 30);
        sb.append("Looking for cookie on URL=");
        sb.append(host);

        String cookie = cookieManager.getCookie(controller.session.url);
        // Runs before the listener call so the cookie is saved even if the listener throws.
        controller.session.setCookie(cookie);

        this.controller.listener.onSurveyComplete(success, finished);
    }
}
