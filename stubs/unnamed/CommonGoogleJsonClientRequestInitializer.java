// Stand-in for the API client library's CommonGoogleJsonClientRequestInitializer: sets the API key and user agent of each JSON request.
package unnamed;

public class CommonGoogleJsonClientRequestInitializer implements GoogleClientRequestInitializer {
  private final String key;
  private final String userAgent;

  public CommonGoogleJsonClientRequestInitializer() {
    this(null, null);
  }

  public CommonGoogleJsonClientRequestInitializer(String key) {
    this(key, null);
  }

  public CommonGoogleJsonClientRequestInitializer(String key, String userAgent) {
    this.key = key;
    this.userAgent = userAgent;
  }

  @Override
  public final void initialize(DriveRequest2<?> request) {
    if (key != null) {
      request.put("key", key);
    }
    if (userAgent != null) {
      request.requestHeaders.setUserAgent(userAgent);
    }
    initializeJsonRequest((AbstractGoogleJsonClientRequest<?>) request);
  }

  /** Runs for each request after the key and user agent are set; nothing by default. */
  public void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) {
  }
}
