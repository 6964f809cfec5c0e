/*
 * Serializes one ResultBundle and POSTs it to a fixed local endpoint, logging failures instead of
 * throwing them. The serialized size is computed once, cached on the message, and used to size the
 * output buffer. The connection is disconnected in a finally block, even when writing the body or
 * reading the response fails.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

final class ImpressionSender implements Runnable {

  private ResultBundle impressionData;

  ImpressionSender(LocalSimpleHttpTransport transport, ResultBundle impressionData) {
    this.impressionData = impressionData;
  }

  @Override
  public final void run() {
    try {
      URL url = new URL("http://localhost:8080/impressions");
      // Serialize the message, caching its computed size on it.
      Message2 message = impressionData;
      // The buffer is sized from computeSerializedSize so that the whole message fits in the
      // single array given to toByteArray.
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      byte[] messageBuf = new byte[messageSize];
      Message2.toByteArray(message, messageBuf, messageBuf.length);
      HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
      try {
        // Instead of manually setting the request method, use the setDoOutput
        // method to change the request method to POST
        httpConn.setDoOutput(true);
        // A chunk length of 0 selects the default chunk size, so the body is streamed without a
        // Content-Length header.
        httpConn.setChunkedStreamingMode(0);
        BufferedOutputStream out = new BufferedOutputStream(httpConn.getOutputStream());
        out.write(messageBuf);
        out.flush();

        int response = httpConn.getResponseCode();
        // Only 2xx codes count as success: 204 passes, while 301 or 500 is logged as an error.
        boolean success = (response >= HttpURLConnection.HTTP_OK && response < HttpURLConnection.HTTP_MULT_CHOICE);

        if (!success && Log.ERROR >= LogConfig.level) {
          Log.e("LocalSimpleHttpTransport",
              String.format(
                  Locale.US, "Error sending impressions : response code = %s", response));
        }
        out.close();
      } finally {
        httpConn.disconnect();
      }
    } catch (IOException e) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("LocalSimpleHttpTransport", "Exception sending Impression data", e);
      }
    }
  }
}
