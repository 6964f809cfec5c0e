package unnamed;

import android.os.SystemClock;

import com.google.android.apps.docs.analytics.network.EventDispatchQueue;
import com.google.android.apps.docs.analytics.network.NetworkEvent;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that will notify completion via a listener.
 */
final class ResponseStream extends FilterInputStream {

  /**
   * Called when a response stream is closed; logs a response-complete network event
   * with the number of bytes read.
   */
  static final class CompletionListener {

    private NetworkEventTracker.TrackerParams requestInfo;
    private YahRequest request;

    CompletionListener(NetworkEventTracker.TrackerParams requestInfo, YahRequest request) {
      this.requestInfo = requestInfo;
      this.request = request;
    }

    /**
     * Called at most once per stream, because close clears the listener after the first call.
     */
    public void onClose(ResponseStream stream, Object requestTag) {
      long count = stream.getCount();
      // A count below zero becomes 0, so the event and the timer never report negative bytes.
      if (count < 0) {
        // a negative count is logged as zero.
        count = 0;
      }
      // The request tag must be a String or null, otherwise this cast throws.
      String tag = (String) requestTag;
      NetworkEvent event = new NetworkEvent(NetworkEvent.Type.RESPONSE_COMPLETE, request, count, tag);
      EventDispatchQueue queue = requestInfo.queue;
      long timestamp = requestInfo.clock.read();
      queue.enqueue(new EventDispatchQueue.QueueItem(
          EventDispatchQueue.QueueItem.Type.NETWORK_EVENT, timestamp, event));
      // The timer is optional; without one only the network event is logged.
      if (requestInfo.stats != null) {
        int statusCode;
        // A missing response or status code is recorded as status 0.
        if (requestInfo.response != null && requestInfo.response.getStatusCode() >= 0) {
          statusCode = requestInfo.response.getStatusCode();
        } else {
          statusCode = 0;
        }
        UrlInfo timer = requestInfo.stats;
        timer.duration = SystemClock.elapsedRealtime() - timer.startTime;
        // Truncated to int, so counts above Integer.MAX_VALUE wrap in the timer.
        timer.responseSize = (int) count;
        timer.statusCode = statusCode;
        Primes.instance.api.recordNetwork(requestInfo.stats);
      }
    }
  }

  // called once when the stream is closed with information about the request.
  // Used to generate network events.
  private CompletionListener listener;

  private Object requestTag;

  protected ResponseStream(InputStream stream, Object tag, CompletionListener listener) {
    // count the bytes read from the response
    super(new CountingInputStream(stream));
    this.listener = listener;
    this.requestTag = tag;
  }

  /**
   * Valid only because the constructor always wraps the stream in a CountingInputStream.
   */
  long getCount() {
    return ((CountingInputStream) in).count;
  }

  /**
   * The listener runs in finally, so completion is logged even when closing the wrapped stream
   * throws.
   */
  @Override public void close() throws IOException {
    try {
      super.close();
    } finally {
      if (this.listener != null) {
        this.listener.onClose(this, this.requestTag);
      }
      // Clearing the listener makes repeated close calls log nothing more.
      this.listener = null;
    }
  }
}
