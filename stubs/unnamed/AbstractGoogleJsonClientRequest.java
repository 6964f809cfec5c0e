// Stand-in for the API client library's AbstractGoogleJsonClientRequest: a request of a JSON client, its content sent as JSON.
package unnamed;

public abstract class AbstractGoogleJsonClientRequest<T> extends DriveRequest2<T> {

  protected AbstractGoogleJsonClientRequest() {
  }

  protected AbstractGoogleJsonClientRequest(AbstractGoogleJsonClient client, String requestMethod,
      String uriTemplate, Object content, Class<T> responseClass) {
    // The library wraps the content as JSON HTTP content before passing it up, but this stub
    // passes it on unchanged.
    super(client, requestMethod, uriTemplate, content, responseClass);
  }

  @Override
  public AbstractGoogleJsonClient getAbstractGoogleClient() {
    return (AbstractGoogleJsonClient) super.getAbstractGoogleClient();
  }

  @Override
  public AbstractGoogleJsonClientRequest<T> setRequestHeaders(MultipartHeaders headers) {
    return (AbstractGoogleJsonClientRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public AbstractGoogleJsonClientRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (AbstractGoogleJsonClientRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }
}
