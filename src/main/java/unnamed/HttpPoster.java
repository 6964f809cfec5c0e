/*
 * Performs one blocking HTTP POST with the given headers and body and reports the outcome to a
 * ResponseHandler: onResponse with the status and the UTF-8 body, or onFailure with the exception.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Sends a POST and hands the status and body, or the failure, to a handler. */
public final class HttpPoster {
    private HttpPoster() {
    }

    public static void post(String url, byte[] body, Map<String, String> headers,
            ResponseHandler handler) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // The body is sent and its stream closed before the status is asked for.
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            // A status of 400 or above reads the error stream, which may be null; then the
            // reported body is the empty string.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        content.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
            handler.onResponse(code, new String(content.toByteArray(), Charsets.UTF8));
        } catch (IOException | RuntimeException e) {
            handler.onFailure(e);
        } finally {
            // The connection is released on every path, success or failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
