package unnamed;

import java.util.Date;

import unnamed.FeedProcessor.FeedProcessorListener;

/**
 * FeedProcessorListener which is able to provide an updated time.
 */
public interface UpdatedDateProvider extends FeedProcessorListener {
  /**
   * Returns the time that the {@link UpdatedDateProvider} monitored.
   *
   * <p>For {@link UpdatedDateMonitorProcessor}, it's the oldest updated
   * time of the entries that it processes.
   *
   * @return the monitored time.
   */
  Date getUpdatedDate();
}
