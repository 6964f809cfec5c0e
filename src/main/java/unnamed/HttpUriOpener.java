/*
 * Turns an AuthenticatedUri into an open URLConnection, and must run on a background thread.
 * openWithRedirects loops over attempts and checks connectivity before each one. Each request gets
 * the URI's headers, a carried cookie and, when a password is present and the flag is on, a POST
 * body. A 200 returns the connection, 301/302/303 move to the Location target, and a 401
 * invalidates the token source and repeats the request. Any other code throws. Redirect and 401
 * outcomes are thrown as exceptions and caught inside the loop, and logRetry counts them and
 * rethrows once the count reaches 4. open records each failure in the error sink and Log before
 * rethrowing it.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.TokenSource;
import com.google.android.apps.viewer.util.AuthenticatedUriWithPassword;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Opens authenticated URIs over HTTP, following redirects (with the token and cookie only on the
 * same origin) and retrying after 401 responses.
 */
public final class HttpUriOpener {

    /**
     * Manages network state (eg: offline/online state).
     */
    public final ConnectivityManager connectivity;

    /**
     * A null manager fails here, at construction, rather than on the first open.
     */
    public HttpUriOpener(ConnectivityManager connectivity) {
        if (connectivity == null) {
            throw new NullPointerException();
        }
        this.connectivity = connectivity;
    }

    public final URLConnection open(AuthenticatedUri uri)
            throws HttpResponseException, HttpUriOpener.OfflineException, IOException {
        // The check compares the current thread with the main looper's thread, because network I/O
        // is not allowed on the UI thread.
        boolean offMainThread = Looper.getMainLooper().getThread() != Thread.currentThread();
        if (!offMainThread) {
            throw new IllegalStateException("Error - running on the UI thread.");
        }
        try {
            // The loop starts with no attempts counted and no cookie.
            URLConnection returnVal = openWithRedirects(uri, 0, (String) null);
            return returnVal;
        } catch (HttpUriOpener.HttpResponseException e) {
            // A 404, for example, is logged as "http error~404". This clause also catches the
            // Forbidden, Redirect and Unauthorized subclasses that escape the loop.
            String statusText = String.valueOf(Integer.valueOf(e.statusCode));
            String logMessage = new StringBuilder(22).append("http error~").append(statusText).toString();
            ViewerErrorLogger.sink.log(String.format("%s: %s", "HttpUriOpener", logMessage));
            Log.e("HttpUriOpener", logMessage);
            throw e;
        } catch (HttpUriOpener.OfflineException e2) {
            ViewerErrorLogger.sink.log(String.format("%s: %s", "HttpUriOpener", "device offline"));
            Log.e("HttpUriOpener", "device offline");
            throw e2;
        } catch (IOException e3) {
            String exceptionName = String.valueOf(e3.getClass().getSimpleName());
            // getSimpleName is empty for anonymous classes, and then only the prefix is logged.
            String logMessage = exceptionName.length() != 0 ? "general IOException: ".concat(exceptionName)
                    : new String("general IOException: ");


            ViewerErrorLogger.sink.log(String.format("%s: %s", "HttpUriOpener", logMessage));
            Log.e("HttpUriOpener", logMessage);
            throw e3;
        }
    }

    /**
     * Attempts 0 through 3 pass. At 4 the given exception is rethrown, so with a start of 0 the
     * fifth redirect or 401 in a row ends the loop with that response's exception.
     */
    private static void logRetry(int attemptNumber, AuthenticatedUri uri, HttpResponseException ex)
            throws HttpResponseException {
        if (attemptNumber < 4) {
            Object[] objArr = {
                    Integer.valueOf(attemptNumber), uri, ex
            };
            String.format("HTTP exception (failed %d times) %s: %s", objArr);
        } else {
            int statusCode = ex.statusCode;
            String.format("Http res code: %d", Integer.valueOf(statusCode));
            throw ex;
        }
    }

    // Follows redirects and retries after 401 responses; logRetry stops the loop.
    private URLConnection openWithRedirects(
            AuthenticatedUri uri,
            int count,
            String cookie)
            throws
            HttpUriOpener.HttpResponseException, HttpUriOpener.OfflineException, IOException {
        int retries = count;
        String cookie2 = cookie;
        AuthenticatedUri eauUri = uri;
        // Each pass is one HTTP request; the variables above carry the current URI, cookie and
        // attempt count between passes.
        while (true) {
            // Connectivity is checked again on every pass, so a redirect chain can still end in
            // OfflineException if the network drops partway.
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            boolean offline = networkInfo == null || !networkInfo.isConnected();
            if (offline) {
                throw new HttpUriOpener.OfflineException();
            }
            try {
                // The status stays 0 for connections that are not HttpURLConnection, and those are
                // returned with no status check.
                int statusCode = 0;
                URL url = new URL(eauUri.uri.toString());
                URLConnection connection = url.openConnection();
                for (Map.Entry<String, String> entry : eauUri.getHeaders()
                        .entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                if (connection instanceof HttpURLConnection) {
                    HttpURLConnection httpConnection = (HttpURLConnection) connection;
                    // Redirects are followed by hand below, so the token and cookie rules for
                    // other origins can be applied.
                    httpConnection.setInstanceFollowRedirects(false);
                    if (cookie2 != null) {
                        httpConnection.setRequestProperty("Cookie", cookie2);
                    }
                    // The password goes as a form body "pw=<password>" in a POST. Chunk length 0
                    // asks for the default chunk size, so the body length need not be known up
                    // front.
                    if ((eauUri instanceof AuthenticatedUriWithPassword)
                            && ViewerFeatureFlags.enablePasswordAuth) {
                        String password = ((AuthenticatedUriWithPassword) eauUri).password;
                        if (password != null) {
                            httpConnection.setRequestMethod("POST");
                            httpConnection.setDoOutput(true);
                            httpConnection.setChunkedStreamingMode(0);
                            String concat = String.valueOf(password);
                            httpConnection.getOutputStream().write((concat.length() != 0
                                    ? "pw=".concat(concat) : new String("pw=")).getBytes());
                        }
                    }
                    // getResponseCode sends the request and any body written above, and waits for
                    // the status line.
                    statusCode = httpConnection.getResponseCode();
                    if (statusCode != 200 && ViewerFeatureFlags.logErrorResponses) {
                        logErrorResponse(httpConnection);
                    }
                    // Without the flag, a 403 is not special-cased and reaches the default branch
                    // as a plain HttpResponseException(403).
                    if (statusCode == 403 && ViewerFeatureFlags.enablePasswordAuth) {
                        throw new HttpUriOpener.ForbiddenException();
                    }
                    switch (statusCode) {
                        case 200:
                            break;
                        case 301:
                        case 302:
                        case 303:
                            // The exception reads the Location, Set-Cookie and Cookie headers from
                            // the connection, so it must be built before disconnect.
                            HttpUriOpener.RedirectException redirect =
                                    new HttpUriOpener.RedirectException(statusCode, httpConnection);
                            httpConnection.disconnect();
                            throw redirect;
                        case 401:
                            httpConnection.disconnect();
                            throw new HttpUriOpener.UnauthorizedException();
                        default:
                            throw new HttpUriOpener.HttpResponseException(statusCode);
                    }
                }
                // Reached only on a 200 or for a non-HTTP connection; the caller then reads the
                // body from the returned connection.
                int httpContentLength = connection.getContentLength();
                String httpContentType = connection.getContentType();
                String.format("Downloading remote file, %s : %d/ %d", httpContentType, Integer.valueOf(statusCode), Integer.valueOf(httpContentLength));
                return connection;
            } catch (HttpUriOpener.ForbiddenException e) {
                throw e;
            } catch (HttpUriOpener.RedirectException e2) {
                // logRetry runs first, so a fifth redirect throws before its Location is examined.
                logRetry(retries, eauUri, e2);
                String redirectUrl = e2.location;
                // A redirect with no Location header leaves nothing to follow and ends the loop
                // with that status.
                if (redirectUrl == null) {
                    throw e2;
                }
                URL currentUrl = new URL(eauUri.uri.toString());
                URL targetUrl = new URL(currentUrl, redirectUrl);
                // A target on another origin gets no token, so the token source's headers stay
                // with their own origin.
                TokenSource tokenSource = eauUri.tokenSource;
                if (!currentUrl.getProtocol().equals(targetUrl.getProtocol())
                        || !currentUrl.getHost().equals(targetUrl.getHost())
                        || currentUrl.getPort() != targetUrl.getPort()) {
                    tokenSource = TokenSource.NULL_SOURCE;
                }
                Uri newUri = Uri.parse(targetUrl.toString());
                // The new URI keeps the content type; the token source and the cookie are carried
                // only for same-origin targets.
                eauUri = new AuthenticatedUri(newUri, tokenSource, eauUri.contentType);
                // The cookie comes from the redirect exception, which is null for a target on
                // another origin.
                retries++;
                cookie2 = e2.cookie;
            } catch (HttpUriOpener.UnauthorizedException e3) {
                logRetry(retries, eauUri, e3);
                // The token source is invalidated before the request is repeated to the same URI.
                eauUri.tokenSource.invalidate();
                retries++;
            }
        }
    }

    /**
     * Builds a report of an error response: the error body, the status line and each header with
     * its values joined by ", ". The error stream is closed after reading.
     */
    private static void logErrorResponse(HttpURLConnection connection) throws IOException {
        String valueOf = String.valueOf(connection.getURL().toString());
        String concat = valueOf.length() != 0 ? "Error for uri: ".concat(valueOf)
                : new String("Error for uri: ");
        InputStream rawErrorStream = connection.getErrorStream();
        ByteArrayOutputStream errorBody = new ByteArrayOutputStream();
        // getErrorStream returns null when the response has no error body, and then the body stays
        // empty.
        if (rawErrorStream != null) {
            BufferedInputStream errorStream = new BufferedInputStream(rawErrorStream);
            try {
                IOUtils.copyAll(errorStream, errorBody);
            } finally {
                errorStream.close();
            }
        }
        new String(errorBody.toByteArray());

        StringBuilder sb = new StringBuilder();
        sb.append(connection.getResponseCode()).append(" ").append(connection.getResponseMessage())
                .append("\n");

        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection keys the status line under null. It is skipped because the code
            // and message were already appended above.
            if (entry.getKey() != null) {
                sb.append(entry.getKey()).append(": ");
                Iterator<String> iterator = entry.getValue().iterator();
                if (iterator.hasNext()) {
                    sb.append(iterator.next());
                    while (iterator.hasNext()) {
                        sb.append(", ").append(iterator.next());
                    }
                }
                sb.append("\n");
            }
        }
    }

    /**
     * Carries the HTTP status so callers can branch on it; the message reads like "Http response:
     * 404".
     */
    public static class HttpResponseException extends IOException {
        public final int statusCode;

        public HttpResponseException(int i) {
            super(new StringBuilder(26).append("Http response: ").append(i).toString());
            statusCode = i;
        }
    }

    public static final class ForbiddenException extends HttpUriOpener.HttpResponseException {
        public ForbiddenException() {
            super(403);
        }
    }

    /**
     * Thrown before any connection is attempted, when there is no active network or it is not
     * connected.
     */
    public static final class OfflineException extends IOException {}

    /**
     * Holds what the loop needs to follow a redirect. location is the raw header value and may be
     * relative or null, and cookie is set only for a same-origin target.
     */
    public static final class RedirectException extends HttpUriOpener.HttpResponseException {

        public final String location;
        public final String cookie;

        public RedirectException(int i, HttpURLConnection httpURLConnection) {
            super(i);
            location = httpURLConnection.getHeaderField("Location");
            // For a same-origin target, a Set-Cookie from the response wins; otherwise the cookie
            // sent with this request is carried forward.
            if (isSameOrigin(httpURLConnection, location)) {
                String headerField = httpURLConnection.getHeaderField("Set-Cookie");
                if (headerField == null) {
                    headerField = httpURLConnection.getRequestProperty("Cookie");
                }
                cookie = headerField;
                String from = String.valueOf(httpURLConnection.getURL());
                new StringBuilder(21 + from.length() + String.valueOf(location).length()
                        + String.valueOf(cookie).length()).append("Redirect from ").append(from)
                        .append(" to ").append(location).append(" w ").append(cookie);
                return;
            }
            Object[] objArr = {httpURLConnection.getURL(), location};
            String.format("Redirect to not same origin %s to %s", objArr);
            // A target on another origin gets no cookie.
            cookie = null;
        }

        /**
         * The redirect is resolved against the request URL and then compared by protocol, host and
         * port. A Location that cannot be parsed counts as another origin.
         */
        private static boolean isSameOrigin(HttpURLConnection httpURLConnection, String str) {
            try {
                URL url2 = httpURLConnection.getURL();
                URL url = new URL(url2, str);

                new StringBuilder(18 +
                        String.valueOf(url2).length() +
                        String.valueOf(url).length()).append("Redirect from ").append(url2).append(" to ").append(url);

                String protocol = url2.getProtocol();
                String protocol2 = url.getProtocol();
                // A null protocol is compared safely: it matches only another null.
                boolean differentProtocol = protocol == null ? protocol2 != null : !protocol.equals(protocol2);
                boolean differentOrigin = differentProtocol || !url2.getHost().equals(url.getHost());
                return !differentOrigin && url2.getPort() == url.getPort();
            } catch (MalformedURLException e) {
                String str2 = String.valueOf(str);
                String.valueOf(str2.length() != 0 ? "sameOrigin(): Bad redirect URL ".concat(str2)
                        : new String("sameOrigin(): Bad redirect URL "));
                return false;
            }
        }
    }

    public static final class UnauthorizedException extends HttpUriOpener.HttpResponseException {
        public UnauthorizedException() {
            super(401);
        }
    }
}
