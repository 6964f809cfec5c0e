/*
 * Adapts a YahRequest body to OkHttp. It reports the content type the caller resolved, and streams
 * the request's body into the sink when OkHttp writes the request.
 */
package unnamed;

import com.google.android.libraries.docs.net.http.YahRequest;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

/**
 * A wrapper class to convert the request body into an OkHttp RequestBody.
 */
final class YahRequestBody extends RequestBody {
  private MediaType contentType;
  private YahRequest request;

  YahRequestBody(MediaType contentType, YahRequest request) {
    this.contentType = contentType;
    this.request = request;
  }

  @Override public final MediaType contentType() {
    return contentType;
  }

  @Override public final void writeTo(BufferedSink sink) throws IOException {
    OutputStream out = sink.outputStream();
    try {
      request.body.writeTo(out);
    } finally {
      // The stream is closed after writing even when the body's writeTo throws.
      out.close();
    }
  }
}
