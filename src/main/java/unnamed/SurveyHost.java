package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * Owns the web view a survey runs in, with its bridge, cookie store and parameters, and writes the
 * small scripts that connect the page's {@code _402m} object to the bridge.
 */
public final class SurveyHost {
    public static final String TAG = "SurveyHost";
    /** Name under which the bridge is exposed to the page. */
    static final String NATIVE = "_402m_native";
    /** Origin used when the parameters name no survey URL. */
    static final String DEFAULT_ORIGIN = "https://localhost";

    public final Context context;
    public final SurveyParams params;
    public final WebView webView;
    public final CookieStore cookieStore;
    /** Bridge object the page calls; also holds the survey's completion. */
    public final SurveyController bridge;
    public final SurveyController callbacks;
    /** Script the page loads the survey from. */
    public final String scriptUrl;
    public WebViewDialogFragment dialog;

    public SurveyHost(Context context, SurveyListener listener, SurveyParams params) {
        this.context = context;
        this.params = params;
        String surveyUrl = params.params.get("survey_url");
        String origin = surveyUrl != null ? surveyUrl : DEFAULT_ORIGIN;
        while (origin.endsWith("/")) {
            origin = origin.substring(0, origin.length() - 1);
        }
        this.cookieStore = new CookieStore(context, origin);
        this.scriptUrl = origin.concat("/survey.js");
        this.webView = new WebView(context);
        this.bridge = new SurveyController(listener, cookieStore);
        this.callbacks = bridge;
    }

    /**
     * Script defining {@code _402m.name} as a function that forwards its arguments to the bridge
     * method of the same name.
     */
    public static String jsFunction(String name, String[] args) {
        StringBuilder joined = new StringBuilder();
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    joined.append(',');
                }
                joined.append(args[i]);
            }
        }
        return "_402m." + name + "=function(" + joined + "){" + NATIVE + "." + name + "(" + joined
            + ");};";
    }

    /** The remaining callbacks the page makes: ready and each response. */
    public static String jsCallbacks() {
        return jsFunction("onSurveyReady", null)
            + jsFunction("onSurveyResponse", new String[] {"key", "answer"});
    }

    /** Helpers the page reads its parameters with. */
    public static String jsHelpers() {
        return "_402m.getParam=function(k){return _402m.hasOwnProperty(k)?_402m[k]:null;};";
    }
}
