/*
 * Copies the WebView cookie for the session URL into the session, then tells the controller's
 * listener the survey was canceled.
 */
package unnamed;

import android.webkit.CookieManager;

final class CookieCanceledRunnable implements Runnable {
    /** Controller to record cookies and notify of closing. */
    private SurveyController controller;

    CookieCanceledRunnable(SurveyController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        SurveyController controller = this.controller;
        CookieManager cookieManager = CookieManager.getInstance();
        String host = controller.session.url;
        StringBuilder sb = new StringBuilder(String.valueOf(host).length() + 30);
        sb.append("Looking for cookie on URL=");
        sb.append(host);

        // The cookie is stored before the listener is notified, so the cancel handler can already
        // see it on the session.
        String cookie = cookieManager.getCookie(controller.session.url);
        controller.session.setCookie(cookie);

        this.controller.listener.onSurveyCanceled();
    }
}
