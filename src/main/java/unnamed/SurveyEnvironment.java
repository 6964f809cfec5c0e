package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide state of the survey library: the application context, the surveys downloaded for
 * each site, and the client the app downloads and shows surveys through.
 */
public final class SurveyEnvironment {
    /** Broadcast (within the process) once a survey has been downloaded; extra "SiteId". */
    public static final String ACTION_SURVEY_DOWNLOADED =
        "com.google.android.libraries.hats20.SURVEY_DOWNLOADED";
    /** Service surveys are downloaded from, unless set otherwise. */
    public static String downloadUrl = "https://localhost/hats/survey";

    private static final SurveyEnvironment instance = new SurveyEnvironment();

    private final Client client = new Client();
    private volatile Context context;
    /** Downloaded survey payload of each site id. */
    private final Map<String, String> surveys = new HashMap<>();

    private SurveyEnvironment() {
    }

    public static SurveyEnvironment getInstance() {
        return instance;
    }

    public final Client getClient() {
        return client;
    }

    /** The client also takes the prompt's events. */
    public final Client getSurveyController() {
        return client;
    }

    public final String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    /** Posts do network work, so they may not run on the main thread. */
    public final void beforePost() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Survey requests may not run on the main thread.");
        }
    }

    final void onSurveyDownloaded(SurveyRequest request, String payload) {
        synchronized (surveys) {
            surveys.put(request.siteId, payload);
        }
        Context appContext = context != null ? context : request.context;
        Intent intent = new Intent(ACTION_SURVEY_DOWNLOADED).putExtra("SiteId", request.siteId);
        BroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** Downloads surveys and offers a downloaded one through the presenters that accept it. */
    public final class Client {
        /** Presenters a downloaded survey may be shown with. */
        public final List<SurveyPresenter> presenters = new ArrayList<>();
        private final Map<String, SurveyRequest> requests = new HashMap<>();

        public final void initialize(Context context) {
            SurveyEnvironment.this.context = context.getApplicationContext();
        }

        /** Fetches a survey for the request's site; runs the request on the calling thread. */
        public final void downloadSurvey(SurveyRequest request) {
            if (SurveyEnvironment.this.context == null) {
                initialize(request.context);
            }
            synchronized (surveys) {
                requests.put(request.siteId, request);
            }
            String body = "site=" + encode(request.siteId) + "&adid=" + encode(request.advertisingId)
                + "&sc=" + encode(request.siteContext);
            SurveyPostRequest post = new SurveyPostRequest(downloadUrl, body,
                CookieManager.getInstance(), request);
            new SurveyPostRunnable(post).run();
        }

        /**
         * Offers the survey downloaded for the filter's site; returns false when there is none or
         * no presenter takes it.
         */
        public final boolean showSurvey(SurveyFilter filter) {
            SurveyRequest request;
            synchronized (surveys) {
                if (!surveys.containsKey(filter.siteId)) {
                    return false;
                }
                request = requests.get(filter.siteId);
            }
            for (SurveyPresenter presenter : presenters) {
                if (presenter.canHandle(filter)) {
                    presenter.attachTo(filter.activity);
                    presenter.setRequest(request);
                    presenter.show();
                    return true;
                }
            }
            return false;
        }

        /** A prompt was dismissed without taking the survey: it is not offered again. */
        public final void onPromptDismissed() {
            synchronized (surveys) {
                surveys.clear();
                requests.clear();
            }
        }
    }
}
