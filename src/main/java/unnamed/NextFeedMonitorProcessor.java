package unnamed;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.Arrays;

import unnamed.FeedProcessor.FeedProcessorListener;

/**
 * {@link FeedProcessor} that monitors the next feed URI of the provided feed,
 * after processing the input. You cannot feed this processor with more than
 * one feed.
 */
public final class NextFeedMonitorProcessor extends ForwardingFeedProcessor {

  /** The next feed URI, set once the feed has been processed. */
  public ImmutableSyncUriString lastUri = null;
  /**
   * Set after the first feed URI; a second call then throws, which enforces the one-feed limit.
   */
  public boolean finished = false;

  @Override
  public final void onFeedUri(ImmutableSyncUriString uri) {
    // Throws if already finished, so a second feed is rejected before it reaches the delegate.
    if (!(!finished)) {
      throw new IllegalStateException(String.valueOf(
          "Already finished. Did you delegate from more than one FeedProcessor to this one?"));
    }
    super.onFeedUri(uri);
    // Recorded only after the delegate has handled the URI, so if the delegate throws, lastUri and
    // finished stay unchanged.
    this.lastUri = uri;
    finished = true;
  }

  public NextFeedMonitorProcessor(FeedProcessorListener delegate) {
    super(delegate);
  }

  @Override
  public final String toString() {
    return String.format("NextFeedMonitorProcessor[delegate=%s]", 
        Arrays.toString(feedProcessors));
  }
}
