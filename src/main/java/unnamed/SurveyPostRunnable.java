/*
 * Sends a survey request as a form-encoded HTTP POST with cookie and user-agent headers. The
 * result is handed to a ResponseHandler built from the same request.
 */
package unnamed;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

final class SurveyPostRunnable implements Runnable {
    /** Request describing the POST to send. */
    private SurveyPostRequest request;

    SurveyPostRunnable(SurveyPostRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        SurveyPostRequest request = this.request;
        // Content-Length must count UTF-8 bytes, not characters: "é" is one char but two bytes.
        byte[] body = request.body.getBytes(Charsets.UTF8);
        // LinkedHashMap keeps the headers in insertion order.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Content-Length", Integer.toString(body.length));
        headers.put("charset", "utf-8");
        headers.put("Connection", "close");
        headers.put("User-Agent", SurveyEnvironment.getInstance().getUserAgent());
        String cookieHeader = request.cookieProvider.getCookie(request.url);
        // The Cookie header is only sent when the provider returns a non-empty value.
        if (!TextUtils.isEmpty(cookieHeader)) {
            headers.put("Cookie", cookieHeader);
        }
        // beforePost runs on every request before the POST is issued.
        SurveyEnvironment.getInstance().beforePost();
        HttpPoster.post(request.url, body, headers, new ResponseHandler(request));
    }
}
