// Stand-in for the API client library's AbstractGoogleClient: a service's transport, base URL and request initializers.
package unnamed;

public abstract class AbstractGoogleClient {
  public final HttpTransport transport;
  public final String rootUrl;
  public final String servicePath;
  public final String batchPath;
  public final String applicationName;
  public final HttpRequestInitializer httpRequestInitializer;
  public final GoogleClientRequestInitializer googleClientRequestInitializer;
  public final boolean suppressPatternChecks;
  public final boolean suppressRequiredParameterChecks;

  protected AbstractGoogleClient(Builder builder) {
    transport = builder.transport;
    rootUrl = normalizeRootUrl(builder.rootUrl);
    servicePath = normalizeServicePath(builder.servicePath);
    batchPath = builder.batchPath;
    applicationName = builder.applicationName;
    httpRequestInitializer = builder.httpRequestInitializer;
    googleClientRequestInitializer = builder.googleClientRequestInitializer;
    suppressPatternChecks = builder.suppressPatternChecks;
    suppressRequiredParameterChecks = builder.suppressRequiredParameterChecks;
  }

  /** Root URL plus service path. */
  public final String getBaseUrl() {
    return rootUrl + servicePath;
  }

  /** Runs the client's request initializer on a request just made. */
  public void initialize(DriveRequest2<?> request) {
    if (googleClientRequestInitializer != null) {
      googleClientRequestInitializer.initialize(request);
    }
  }

  /** A new batch sent to the root URL plus the batch path. */
  public final BatchRequest batch() {
    BatchRequest batch = new BatchRequest(transport, httpRequestInitializer);
    batch.batchUrl = new RequestUrl(rootUrl + (batchPath == null ? "batch" : batchPath));
    return batch;
  }

  /** Google's API root, which the setting below can replace. */
  static final String GOOGLE_APIS_ROOT_URL = "https://www.googleapis.com/";

  /**
   * The setting {@code api.rootUrl} (a system property), when set, replaces Google's API root as
   * a service's default root, e.g. to reach the stand-in server {@link DriveApiServer}.
   */
  static String configuredRootUrl(String rootUrl) {
    String configured = System.getProperty("api.rootUrl");
    if (configured != null && rootUrl != null && GOOGLE_APIS_ROOT_URL.equals(normalizeRootUrl(rootUrl))) {
      return configured;
    }
    return rootUrl;
  }

  /**
   * The file store's roots that the code names: its API (with upload and batch), its web host
   * (export links), its image host (thumbnails), the static host of the app's client flags, that
   * of the viewer's file-type table and the viewer's conversion host. The stand-in serves all their
   * paths.
   */
  private static final String[] FILE_STORE_ROOTS = {GOOGLE_APIS_ROOT_URL, "https://docs.google.com/",
      "https://lh3.googleusercontent.com/", "https://ssl.gstatic.com/", "https://www.gstatic.com/",
      "https://googledrive.com/"};

  /**
   * A URL that the code names on one of the file store's roots, moved to the root that the setting
   * {@code api.rootUrl} names when it is set; any other URL as it is.
   */
  public static String configuredUrl(String url) {
    String configured = System.getProperty("api.rootUrl");
    for (String root : FILE_STORE_ROOTS) {
      if (configured != null && url != null && url.startsWith(root)) {
        return normalizeRootUrl(configured) + url.substring(root.length());
      }
    }
    return url;
  }

  /** The Host header for a request the code sends to the named host: the set root's host and port. */
  public static String configuredHost(String host) {
    String configured = System.getProperty("api.rootUrl");
    return configured == null ? host : java.net.URI.create(configured).getRawAuthority();
  }

  /** The root URL ends with "/". */
  static String normalizeRootUrl(String rootUrl) {
    if (rootUrl == null) {
      throw new NullPointerException("root URL cannot be null.");
    }
    return rootUrl.endsWith("/") ? rootUrl : rootUrl + "/";
  }

  /** The service path is "" or ends with "/" and does not start with "/". */
  static String normalizeServicePath(String servicePath) {
    if (servicePath == null) {
      throw new NullPointerException("service path cannot be null");
    }
    if (servicePath.length() == 1) {
      if (!"/".equals(servicePath)) {
        throw new IllegalArgumentException("service path must equal \"/\" if it is of length 1.");
      }
      return "";
    }
    if (servicePath.length() > 0) {
      if (!servicePath.endsWith("/")) {
        servicePath += "/";
      }
      if (servicePath.startsWith("/")) {
        servicePath = servicePath.substring(1);
      }
    }
    return servicePath;
  }

  public abstract static class Builder {
    final HttpTransport transport;
    String rootUrl;
    String servicePath;
    String batchPath;
    String applicationName;
    HttpRequestInitializer httpRequestInitializer;
    GoogleClientRequestInitializer googleClientRequestInitializer;
    boolean suppressPatternChecks;
    boolean suppressRequiredParameterChecks;

    protected Builder(HttpTransport transport, String rootUrl, String servicePath,
        HttpRequestInitializer httpRequestInitializer) {
      if (transport == null) {
        throw new NullPointerException();
      }
      this.transport = transport;
      this.rootUrl = normalizeRootUrl(configuredRootUrl(rootUrl));
      this.servicePath = normalizeServicePath(servicePath);
      this.httpRequestInitializer = httpRequestInitializer;
    }

    public abstract AbstractGoogleClient build();

    public Builder setRootUrl(String rootUrl) {
      this.rootUrl = normalizeRootUrl(configuredRootUrl(rootUrl));
      return this;
    }

    public Builder setServicePath(String servicePath) {
      this.servicePath = normalizeServicePath(servicePath);
      return this;
    }

    public Builder setBatchPath(String batchPath) {
      this.batchPath = batchPath;
      return this;
    }

    public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
      this.httpRequestInitializer = httpRequestInitializer;
      return this;
    }

    public Builder setApplicationName(String applicationName) {
      this.applicationName = applicationName;
      return this;
    }

    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      this.googleClientRequestInitializer = googleClientRequestInitializer;
      return this;
    }

    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      this.suppressPatternChecks = suppressPatternChecks;
      return this;
    }

    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      this.suppressRequiredParameterChecks = suppressRequiredParameterChecks;
      return this;
    }

    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return setSuppressPatternChecks(suppressAllChecks).setSuppressRequiredParameterChecks(suppressAllChecks);
    }
  }
}
