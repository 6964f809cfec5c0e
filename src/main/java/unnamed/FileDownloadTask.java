/*
 * Fetches a URL with an authenticated HTTP request on a pool thread and hands the body to a
 * callback that is held only weakly. A 2xx status yields the response body and content type. Any
 * other status, or any caught exception, leaves the body null, and that is reported as a failure.
 * The response and the issuer are closed in finally before any notification; if the callback has
 * been collected by then, nothing is reported.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.util.Log;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.Locale;

final class FileDownloadTask implements Runnable {
    /**
     * The task does not keep its callback alive; if the callback is collected before the download
     * ends, the result is dropped.
     */
    private WeakReference<FileLoadCallback> callbackRef;
    private AccountId accountId;
    private String url;
    private AuthenticatedHttpIssuer issuer;

    /**
     * FileLoaderImpl.startDownload fills these fields and then passes them to the constructor one
     * by one.
     */
    public static final class DownloadArgs {
        public String url;
        public FileLoadCallback callback;
        public AuthenticatedHttpIssuer issuer;
        public AccountId accountId;
    }

    FileDownloadTask(String url, FileLoadCallback callback, AuthenticatedHttpIssuer issuer,
     AccountId accountId) {
        this.url = url;
        this.callbackRef = new WeakReference(callback);
        this.issuer = issuer;
        this.accountId = accountId;
    }

    @Override
    public final void run() {
        byte[] imageByteData = null;
        String mimeType = null;
        YahResponse response = null;
        boolean isResourceAvailable;
        try {
            Object[] objArray = new Object[1];
            objArray[0] = this.url;
            YahRequest request = new YahRequest(this.url);
            response = this.issuer.issueAuthenticated(this.accountId, request, AuthConfig.forUri(Uri.parse(request.url)));
            int statusCode = response.getStatusCode();
            // Only 200 through 299 count; for example 304 or 404 leaves imageByteData null, which
            // leads to a failure notification.
            isResourceAvailable = statusCode >= 200 && statusCode < 300;
            if (isResourceAvailable) {
                imageByteData = response.getBody();
                mimeType = response.getContentType();
                objArray = new Object[2];
                objArray[0] = this.url;
                objArray[1] = mimeType;
            }
        } catch (IllegalArgumentException exception) {
            // Only the argument and malformed-URL cases are logged, but every caught exception
            // leaves imageByteData null and so ends as a failure below.
            if (6 >= LogConfig.level) {
                Object[] objArray = new Object[1];
                objArray[0] = this.url;
                Log.e("DownloadFileTask", String.format(Locale.US, "Could not retrieve file %s", objArray), (Throwable)exception);
            }
        } catch (MalformedURLException exception) {
            if (6 >= LogConfig.level) {
                Object[] objArray = new Object[1];
                objArray[0] = this.url;
                Log.e("DownloadFileTask", String.format(Locale.US, "Malformed file URL %s", objArray), (Throwable)exception);
            }
        } catch (IOException exception) {
            // Reported to the callback as a failure below.
        } catch (AuthenticatorException exception) {
            // Reported to the callback as a failure below.
        } catch (AccountException exception) {
            // Reported to the callback as a failure below.
        } finally {
            // This runs before the notification, so listeners get only the byte array read from
            // the response.
            if (response != null) {
                response.close();
            }
            if (this.issuer != null) {
                this.issuer.close();
            }
        }
        // A null here means the callback was collected, and nothing is reported.
        FileLoadCallback callback = this.callbackRef.get();
        if (callback != null) {
            // Any non-null body, even an empty one, counts as success.
            if (imageByteData != null) {
                callback.executor.execute(new SuccessNotifier(callback, this.url, new FileResult(imageByteData), mimeType));
            } else {
                callback.executor.execute(new FailureNotifier(callback, this.url));
            }
        }
    }
}
