/*
 * Holds a base URL built from one of two fixed prefixes. The injected constructor ignores its byte
 * argument and uses the longer prefix.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class StaticUrlConfig {
    public final String baseUrl;

    public StaticUrlConfig() {
        this("https://ssl.gstatic.com/docs/android/");
    }

    @Inject
    public StaticUrlConfig(byte b) {
        this("https://ssl.gstatic.com/docs/android/drive/");
    }

    private StaticUrlConfig(String urlPrefix) {
        // A prefix without a trailing slash throws IllegalArgumentException.
        if (urlPrefix.endsWith("/")) {
            this.baseUrl = AbstractGoogleClient.configuredUrl(urlPrefix);
            return;
        }
        throw new IllegalArgumentException();
    }
}
