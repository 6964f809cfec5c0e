// Stand-in for the HTTP client library's low-level request: one exchange over java.net.HttpURLConnection.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Headers and body are collected first; {@link #execute()} sends them and opens the response. */
public class HttpRequestCall {
  public final String method;
  public final String url;
  public final List<String[]> headers = new ArrayList<>();
  public byte[] content;
  public String contentType;
  public int connectTimeout = 20000;
  public int readTimeout = 20000;

  public HttpRequestCall(String method, String url) {
    this.method = method;
    this.url = url;
  }

  public void addHeader(String name, String value) {
    headers.add(new String[] {name, value});
  }

  public void setContent(String contentType, byte[] content) {
    this.contentType = contentType;
    this.content = content;
  }

  /** Sends the request; the returned connection holds the status, headers and body. */
  public HttpURLConnection execute() throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    if ("PATCH".equals(method)) {
      connection.setRequestMethod("POST");
      connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
    } else {
      connection.setRequestMethod(method);
    }
    connection.setConnectTimeout(connectTimeout);
    connection.setReadTimeout(readTimeout);
    connection.setInstanceFollowRedirects(false);
    for (String[] header : headers) {
      connection.addRequestProperty(header[0], header[1]);
    }
    if (content != null) {
      if (contentType != null) {
        connection.setRequestProperty("Content-Type", contentType);
      }
      connection.setDoOutput(true);
      connection.setFixedLengthStreamingMode(content.length);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(content);
      }
    } else {
      connection.connect();
    }
    return connection;
  }
}
