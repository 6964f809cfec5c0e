package unnamed;

import android.net.TrafficStats;
import android.os.Process;

import javax.inject.Inject;

/**
 * This app's network traffic so far, as the platform counts it for the app's uid; -1 on a device
 * that does not count it.
 */
public final class TrafficCounter {

  @Inject
  public TrafficCounter() {}

  public static long getBytesReceived() {
    return TrafficStats.getUidRxBytes(Process.myUid());
  }

  public static long getBytesTransmitted() {
    return TrafficStats.getUidTxBytes(Process.myUid());
  }
}
