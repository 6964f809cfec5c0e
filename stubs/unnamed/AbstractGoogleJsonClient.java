// Stand-in for the API client library's AbstractGoogleJsonClient: a client whose requests and responses are JSON.
package unnamed;

public abstract class AbstractGoogleJsonClient extends AbstractGoogleClient {
  public final JsonFactory jsonFactory;

  protected AbstractGoogleJsonClient(Builder builder) {
    super(builder);
    this.jsonFactory = builder.jsonFactory;
  }

  public abstract static class Builder extends AbstractGoogleClient.Builder {
    final JsonFactory jsonFactory;

    /** The last argument (whether responses are wrapped in a "data" object) is not used: they are not. */
    protected Builder(HttpTransport transport, JsonFactory jsonFactory, String rootUrl,
        String servicePath, HttpRequestInitializer httpRequestInitializer, boolean legacyDataWrapper) {
      super(transport, rootUrl, servicePath, httpRequestInitializer);
      this.jsonFactory = jsonFactory == null ? new JsonFactory() : jsonFactory;
    }
  }
}
