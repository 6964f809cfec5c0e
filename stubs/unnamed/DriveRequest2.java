// Stand-in for the API client library's AbstractGoogleClientRequest: one call of a service, its parameters in the @Key fields.
package unnamed;

import com.google.api.client.util.GenericData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The URL is the client's root URL and service path, then the URI template with each "{name}"
 * (or "{+name}", slashes kept) replaced by that parameter; every other non-null parameter goes to
 * the query. The content, when there is one, is sent as JSON; the response is read as JSON into
 * the response class.
 */
public abstract class DriveRequest2<T> extends GenericData {
  private static final Pattern TEMPLATE_VARIABLE = Pattern.compile("\\{(\\+?)([^}]+)\\}");

  private final AbstractGoogleClient abstractGoogleClient;
  public final String requestMethod;
  public final String uriTemplate;
  public final Object content;
  public final Class<T> responseClass;
  public MultipartHeaders requestHeaders = new MultipartHeaders();
  public boolean disableGZipContent;
  public boolean mediaDownload;

  protected DriveRequest2() {
    this(null, null, null, null, null);
  }

  protected DriveRequest2(AbstractGoogleClient client, String requestMethod, String uriTemplate,
      Object content, Class<T> responseClass) {
    this.abstractGoogleClient = client;
    this.requestMethod = requestMethod;
    this.uriTemplate = uriTemplate;
    this.content = content;
    this.responseClass = responseClass;
  }

  public AbstractGoogleClient getAbstractGoogleClient() {
    return abstractGoogleClient;
  }

  public DriveRequest2<T> setRequestHeaders(MultipartHeaders headers) {
    this.requestHeaders = headers;
    return this;
  }

  public DriveRequest2<T> setDisableGZipContent(boolean disableGZipContent) {
    this.disableGZipContent = disableGZipContent;
    return this;
  }

  /** Rejects a missing required value, unless the client suppresses those checks. */
  protected final void checkRequiredParameter(Object value, String name) {
    if (value == null
        && (abstractGoogleClient == null || !abstractGoogleClient.suppressRequiredParameterChecks)) {
      throw new IllegalArgumentException(name + " is required but has not been specified");
    }
  }

  /** Makes {@link #executeMedia()} fetch the content of the resource instead of its metadata. */
  protected final void initializeMediaDownload() {
    mediaDownload = true;
  }

  /** The full URL of this request. */
  public RequestUrl buildHttpRequestUrl() {
    Map<String, Object> parameters = new java.util.LinkedHashMap<>();
    for (Map.Entry<String, Object> e : entrySet()) {
      if (e.getValue() != null) {
        parameters.put(e.getKey(), e.getValue());
      }
    }
    StringBuffer path = new StringBuffer();
    Matcher m = TEMPLATE_VARIABLE.matcher(uriTemplate);
    while (m.find()) {
      boolean reserved = !m.group(1).isEmpty();
      Object value = parameters.remove(m.group(2));
      String text = value == null ? "" : paramText(value);
      String encoded = RequestUrl.encode(text);
      if (reserved) {
        encoded = encoded.replace("%2F", "/");
      }
      m.appendReplacement(path, Matcher.quoteReplacement(encoded));
    }
    m.appendTail(path);
    String template = path.toString();
    String url;
    if (template.startsWith("/")) {
      RequestUrl root = new RequestUrl(abstractGoogleClient.rootUrl);
      root.pathParts = null;
      url = root.build() + template;
    } else if (template.startsWith("http://") || template.startsWith("https://")) {
      url = template;
    } else {
      url = abstractGoogleClient.getBaseUrl() + template;
    }
    RequestUrl requestUrl = new RequestUrl(url);
    for (Map.Entry<String, Object> e : parameters.entrySet()) {
      Object value = e.getValue();
      if (value instanceof Iterable) {
        java.util.List<String> values = new java.util.ArrayList<>();
        for (Object item : (Iterable<?>) value) {
          values.add(paramText(item));
        }
        requestUrl.query.put(e.getKey(), values);
      } else {
        requestUrl.query.put(e.getKey(), paramText(value));
      }
    }
    return requestUrl;
  }

  private static String paramText(Object value) {
    return value instanceof PageToken ? ((PageToken) value).toStringRfc3339() : String.valueOf(value);
  }

  private JsonFactory jsonFactory() {
    return abstractGoogleClient instanceof AbstractGoogleJsonClient
        ? ((AbstractGoogleJsonClient) abstractGoogleClient).jsonFactory : new JsonFactory();
  }

  private HttpRequest buildHttpRequest(boolean usingHead) {
    String method = usingHead ? "HEAD" : requestMethod;
    HttpRequest request = abstractGoogleClient.transport.createRequest(method, buildHttpRequestUrl(),
        abstractGoogleClient.httpRequestInitializer);
    request.parser = jsonFactory();
    for (Map.Entry<String, Object> header : requestHeaders.map.entrySet()) {
      request.headers.set(header.getKey(), header.getValue());
    }
    if (abstractGoogleClient.applicationName != null && request.headers.get("User-Agent") == null) {
      request.headers.setUserAgent(abstractGoogleClient.applicationName);
    }
    if (!usingHead) {
      if (content != null) {
        request.content = jsonFactory().toString(content).getBytes(StandardCharsets.UTF_8);
        request.contentType = "application/json; charset=UTF-8";
      } else if ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) {
        request.content = new byte[0];
      }
    }
    return request;
  }

  public HttpRequest buildHttpRequest() {
    return buildHttpRequest(false);
  }

  protected HttpRequest buildHttpRequestUsingHead() {
    return buildHttpRequest(true);
  }

  /** Sends the request; an error status throws {@link ApiException}. */
  public HttpResponse executeUnparsed() throws IOException {
    return buildHttpRequest(false).execute();
  }

  protected HttpResponse executeUsingHead() throws IOException {
    return buildHttpRequest(true).execute();
  }

  /** Sends the request and reads the response into the response class (null for Void). */
  public T execute() throws IOException {
    HttpResponse response = executeUnparsed();
    if (responseClass == null || responseClass == Void.class) {
      response.disconnect();
      return null;
    }
    return response.parseAs(responseClass);
  }

  /** Fetches the content of the resource ("alt=media"). */
  protected HttpResponse executeMedia() throws IOException {
    set("alt", "media");
    return executeUnparsed();
  }

  protected InputStream executeMediaAsInputStream() throws IOException {
    return executeMedia().getContent();
  }

  protected void executeMediaAndDownloadTo(OutputStream outputStream) throws IOException {
    executeMedia().download(outputStream);
  }

  /** Adds this request to the batch; the callback gets its result when the batch runs. */
  public final void queue(BatchRequest batch, BaseBatchCallback<T> callback) throws IOException {
    batch.queue(this, callback);
  }
}
