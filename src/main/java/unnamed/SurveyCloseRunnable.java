/*
 * Cancels a survey that has not completed by asking its page script to close, then notifies the
 * host's callbacks.
 */
package unnamed;

public final class SurveyCloseRunnable implements Runnable {
    /** Host to grab WebView and listener from. */
    private SurveyHost host;

    public SurveyCloseRunnable(SurveyHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (!host.callbacks.completed) {
            // The try/catch inside the script swallows errors from the page side.
            host.webView.loadUrl("javascript:try { _402.close(true) } catch(e) {}");
            host.callbacks.onSurveyCanceled();
        }
    }
}
