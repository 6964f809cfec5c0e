package unnamed;

import android.util.Log;

/**
 * Receives the answer to a survey download: a survey is kept for its site and announced; a failure
 * is logged and nothing is offered.
 */
public final class ResponseHandler {
    private final SurveyPostRequest request;

    ResponseHandler(SurveyPostRequest request) {
        this.request = request;
    }

    final void onResponse(int code, String body) {
        // Answers sent to the service (no survey request): nothing comes back to keep.
        if (request.surveyRequest == null) {
            if (code != 200 && LogConfig.level <= 5) {
                Log.w("HatsLibClient", "Survey response not taken, status " + code);
            }
            return;
        }
        if (code != 200 || body == null || body.isEmpty()) {
            if (LogConfig.level <= 5) {
                Log.w("HatsLibClient", "No survey available, status " + code);
            }
            return;
        }
        SurveyEnvironment.getInstance().onSurveyDownloaded(request.surveyRequest, body);
    }

    final void onFailure(Exception e) {
        if (LogConfig.level <= 6) {
            Log.e("HatsLibClient", "Survey download failed", e);
        }
    }
}
