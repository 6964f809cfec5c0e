package unnamed;

import android.webkit.CookieManager;

/** One form POST to the survey service, with the cookies to send and what was asked for. */
public final class SurveyPostRequest {
    public final String url;
    /** Form-encoded body. */
    public final String body;
    public final CookieManager cookieProvider;
    public final SurveyRequest surveyRequest;

    SurveyPostRequest(String url, String body, CookieManager cookieProvider,
            SurveyRequest surveyRequest) {
        this.url = url;
        this.body = body;
        this.cookieProvider = cookieProvider;
        this.surveyRequest = surveyRequest;
    }
}
