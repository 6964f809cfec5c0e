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
    /** The survey service's root, unless the setting {@code hats.rootUrl} names another. */
    static final String DEFAULT_ROOT_URL = "https://localhost/hats/";

    /** The survey service's address of the path: under the setting's root when it is set. */
    static String serviceUrl(String path) {
        String root = System.getProperty("hats.rootUrl", DEFAULT_ROOT_URL);
        return (root.endsWith("/") ? root : root + "/") + path;
    }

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
        /** The site of the survey last offered through a presenter. */
        private String offeredSiteId;

        public final void initialize(Context context) {
            SurveyEnvironment.this.context = context.getApplicationContext();
            synchronized (presenters) {
                if (presenters.isEmpty()) {
                    presenters.add(new SurveyPromptPresenter());
                }
            }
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
            SurveyPostRequest post = new SurveyPostRequest(serviceUrl("survey"), body,
                CookieManager.getInstance(), request);
            new SurveyPostRunnable(post).run();
        }

        /**
         * Sends the answers to the survey of the site (an encoded HatsSurveyData.Response), off the
         * main thread; the service's answer is not waited for.
         */
        public final void sendResponse(String siteId, byte[] response) {
            String body = "site=" + encode(siteId) + "&response="
                + encode(android.util.Base64.encodeToString(response, android.util.Base64.NO_WRAP));
            SurveyPostRequest post = new SurveyPostRequest(serviceUrl("response"), body,
                CookieManager.getInstance(), null);
            new Thread(new SurveyPostRunnable(post), "HatsLibResponse").start();
        }

        /** The survey downloaded for the site (its encoded HatsSurveyData.Survey), or null. */
        public final byte[] getSurvey(String siteId) {
            synchronized (surveys) {
                String payload = surveys.get(siteId);
                return payload == null ? null : android.util.Base64.decode(payload, android.util.Base64.DEFAULT);
            }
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
                    offeredSiteId = filter.siteId;
                    presenter.attachTo(filter.activity);
                    presenter.setRequest(request);
                    presenter.show();
                    return true;
                }
            }
            return false;
        }

        /** Opens the survey screen of the survey last offered, from the activity. */
        public final void startSurvey(android.app.Activity activity) {
            activity.startActivity(com.google.android.libraries.hats20.SurveyPromptActivity
                .createIntent(activity, offeredSiteId));
        }

        /** A prompt was dismissed without taking the survey: it is not offered again. */
        public final void onPromptDismissed() {
            synchronized (surveys) {
                surveys.remove(offeredSiteId);
                requests.remove(offeredSiteId);
            }
        }
    }
}
