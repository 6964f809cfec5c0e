/*
 * Opens a URL for an account through the authenticated HTTP issuer, taking the auth settings from
 * the parsed URL. Every IO or authentication failure is wrapped in a checked RequestException
 * whose message names the URL.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;

import javax.inject.Inject;

public final class ApiRequestOpener {
    public final FlagStore clientFlags;
    public final StaticUrlConfig urlConfig;
    public final AuthenticatedHttpIssuer httpClient;

    @Inject
    public ApiRequestOpener(AuthenticatedHttpIssuer httpClient, FlagStore clientFlags, FlagsFileReader parser, StaticUrlConfig urlConfig) {
        this.httpClient = httpClient;
        this.clientFlags = clientFlags;
        this.urlConfig = urlConfig;
    }

    public final YahResponse open(AccountId account, String urlString) throws RequestException {
        YahResponse httpResponse;
        try {
            AuthenticatedHttpIssuer authenticatedHttpIssuer = this.httpClient;
            YahRequest request = new YahRequest(urlString);
            // The auth settings come from Uri.parse of the request's url field and are passed to
            // the issuer together with that same request.
            httpResponse = authenticatedHttpIssuer.issueAuthenticated(account, request, AuthConfig.forUri(Uri.parse(request.url)));
            return httpResponse;
        } catch (IOException e) {
            String message = e.getMessage();
            // Capacity 23 covers the fixed text plus the separating space: a 10-character URL and
            // a 5-character message give capacity 38. String.valueOf renders a null URL or message
            // as "null".
            throw new RequestException(new StringBuilder((23 + String.valueOf(urlString).length()) + String.valueOf(message).length()).append("IO Exception opening: ").append(urlString).append(" ").append(message).toString(), e);
        } catch (AuthenticatorException e2) {
            String valueOf = String.valueOf(urlString);
            // With an empty URL the message is the bare prefix. The AccountException branch below
            // builds the identical message, so callers tell the two apart only by the cause.
            throw new RequestException(valueOf.length() != 0 ? "Authentication problem: ".concat(valueOf) : new String("Authentication problem: "), e2);
        } catch (AccountException e3) {
            String valueOf = String.valueOf(urlString);
            throw new RequestException(valueOf.length() != 0 ? "Authentication problem: ".concat(valueOf) : new String("Authentication problem: "), e3);
        }
    }

    public static final class RequestException extends Exception {
        public RequestException(String str, Throwable th) {
            super(str, th);
        }
    }
}
