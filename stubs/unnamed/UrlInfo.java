// Stand-in for the performance library's network event: the measures of one HTTP request that the app records (url, status, content type, timing, sizes, tag).
package unnamed;

import android.os.SystemClock;

/** The measures of one HTTP request, filled in as its response arrives. */
public final class UrlInfo {

  public final String url;
  /** When the request started, on the elapsed-realtime clock. */
  public final long startTime;
  public String contentType;
  /** -1 until the response's status is known. */
  public int statusCode = -1;
  /** Milliseconds from the start until the response was read. */
  public long duration;
  public int requestSize;
  public int responseSize;
  public int requestTag;

  public UrlInfo(String url) {
    this.url = url;
    this.startTime = SystemClock.elapsedRealtime();
  }
}
