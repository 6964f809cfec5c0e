package unnamed;

import android.webkit.JavascriptInterface;

/**
 * Bridge the survey page calls into (exposed to it as {@code _402m_native}). Calls come on a
 * browser thread; each is passed to the listener on the main thread.
 */
public final class SurveyController {
    public final SurveyListener listener;
    /** Where the survey site's cookie is kept once a survey ends. */
    public final CookieStore session;
    /** Set once the page reports the survey complete. */
    public volatile boolean completed;

    SurveyController(SurveyListener listener, CookieStore session) {
        this.listener = listener;
        this.session = session;
    }

    @JavascriptInterface
    public final void onWindowError() {
        MainThreadUtils.mainHandler.post(new WindowErrorRunnable(this));
    }

    @JavascriptInterface
    public final void onSurveyReady() {
        MainThreadUtils.mainHandler.post(new SurveyReadyRunnable(this));
    }

    @JavascriptInterface
    public final void onSurveyResponse(String key, String answer) {
        MainThreadUtils.mainHandler.post(new SurveyResponseRunnable(this, key, answer));
    }

    @JavascriptInterface
    public final void onSurveyComplete(boolean justAnswered, boolean unused) {
        completed = true;
        MainThreadUtils.mainHandler.post(new CookieCompleteRunnable(this, justAnswered, unused));
    }

    @JavascriptInterface
    public final void onSurveyCanceled() {
        MainThreadUtils.mainHandler.post(new CookieCanceledRunnable(this));
    }
}
