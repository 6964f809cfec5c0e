/*
 * Wraps a CallFactory so every request emits network analytics: a REQUEST_ISSUED event before the
 * call, and a report through NetworkEventTracker.onResponse afterward, whether the call succeeds
 * or throws. A nested factory builds one tracking client around each inner client it creates.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.analytics.network.EventDispatchQueue;
import com.google.android.apps.docs.analytics.network.NetworkEvent;
import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;

/**
 * An HTTP client decorator with network analytics.
 */
public final class HttpTrackingClient extends HttpClientDecorator {

  private NetworkEventTracker tracker;

  HttpTrackingClient(CallFactory issuer, NetworkEventTracker networkTracker) {
    super(issuer);
    if (networkTracker == null) {
      throw new NullPointerException();
    }
    this.tracker = networkTracker;
  }

  @Override
  public YahResponse issue(YahRequest request) throws IOException {
    NetworkEventTracker tracker = this.tracker;
    // Fresh parameters per request carry the tracker's feature checker, queue, clock and inner
    // tracker, plus optional URL stats, into onResponse.
    NetworkEventTracker.TrackerParams tp = new NetworkEventTracker.TrackerParams(
        tracker.featureChecker, tracker.queue, tracker.clock, tracker.tracker);

    // Collect URL stats only when the feature is enabled.
    if (tp.featureChecker.isEnabled(CommonFeature.am)) {
      tp.stats = new UrlInfo(request.url);
    }

    Uri uri = Uri.parse(request.url);
    // A URL with no scheme has a null scheme here, which also fails this test, so the event is
    // sent with a null label; an http URL sends the label http.
    if (!"https".equalsIgnoreCase(uri.getScheme())) {
      tp.tracker.sendTimeSpanEvent("network", "nonHttpRequest", uri.getScheme(), null);
      new RuntimeException();
      (new Object[1])[0] = uri;
    }

    // Record that the request was issued.
    NetworkEvent requestIssuedEvent =
        new NetworkEvent(NetworkEvent.Type.REQUEST_ISSUED, request, null, null);
    // The event is stamped with clock.read() at enqueue time, before the delegate runs.
    tp.queue.enqueue(new EventDispatchQueue.QueueItem(
        EventDispatchQueue.QueueItem.Type.NETWORK_EVENT, tp.clock.read(), requestIssuedEvent));

    YahResponse response;
    try {
      response = delegate.issue(request);
    } catch (Throwable t) {
      // A failed call is still reported, with a null response, before the original throwable
      // propagates.
      NetworkEventTracker.onResponse(request, null, tp);
      throw t;
    }

    // The caller gets whatever onResponse returns, not the delegate's raw response.
    return NetworkEventTracker.onResponse(request, response, tp);
  }

  /**
   * A factory for creating {@link HttpTrackingClient} instances.
   */
  public static final class TrackingClientFactory implements CallFactory.Builder {

    private CallFactory.Builder builder;
    private NetworkEventTracker tracker;
  
    /**
     * Constructor.
     */
    public TrackingClientFactory(CallFactory.Builder builder, NetworkEventTracker tracker) {
      if (builder == null) {
        throw new NullPointerException();
      }
      this.builder = builder;
      if (tracker == null) {
        throw new NullPointerException();
      }
      this.tracker = tracker;
    }
  
    /**
     * Each build() also builds a new inner client, and every result shares one tracker.
     */
    @Override public CallFactory build() {
      return new HttpTrackingClient(builder.build(), tracker);
    }
  }
}
