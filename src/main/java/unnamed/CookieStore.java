package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the survey site's content cookie between sessions, so a returning user is recognised by
 * the survey page. The cookie is read back from the web view after each survey.
 */
public final class CookieStore {
    static final String PREFS_NAME = "hats_cookie_store";
    static final String KEY = "PAIDCONTENT_COOKIE";
    static final String COOKIE_NAME = "PAIDCONTENT";

    public final SharedPreferences prefs;
    /** Origin the cookie is set on and read from. */
    public final String url;
    public final String path;
    public final String domain;

    public CookieStore(Context context, String url) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.url = url;
        this.path = "/";
        android.net.Uri uri = android.net.Uri.parse(url);
        this.domain = uri.getHost() == null ? "" : uri.getHost();
    }

    /**
     * Stores the content cookie found in a Cookie header value ("a=b; c=d"); nothing is changed
     * when the header holds no such cookie.
     */
    public final void setCookie(String cookieHeader) {
        if (cookieHeader == null) {
            return;
        }
        for (String part : cookieHeader.split(";")) {
            String pair = part.trim();
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(COOKIE_NAME)) {
                prefs.edit().putString(KEY, pair).apply();
                return;
            }
        }
    }
}
