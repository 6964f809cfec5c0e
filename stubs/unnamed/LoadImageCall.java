// Stand-in for Play services' people owner-avatar load: with no people service, it fails at once with no image.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

/**
 * A request for the avatar image of an account (and page, when given), at a size and with
 * avatar options. There is no people service here, so the answer is known as soon as the call is
 * made: API not available when the client is connected, not connected otherwise, and no image.
 */
public final class LoadImageCall {
  public final GoogleApiClient client;
  public final String accountName;
  public final String pageId;
  public final int avatarSize;
  public final int avatarOptions;
  private final People.LoadImageResult result;

  public LoadImageCall(GoogleApiClient client, String accountName, String pageId, int avatarSize,
      int avatarOptions) {
    this.client = client;
    this.accountName = accountName;
    this.pageId = pageId;
    this.avatarSize = avatarSize;
    this.avatarOptions = avatarOptions;
    Status status = client.isConnected()
        ? new Status(17 /* API_NOT_AVAILABLE */, "no people service")
        : new Status(4 /* NOT_CONNECTED */, "client not connected");
    this.result = new People.LoadImageResult(status, null);
  }

  /** Waits for the answer (here it is known at once). */
  public People.LoadImageResult await() {
    return result;
  }

  /** Tells the callback the answer on the main looper, as Play services does. */
  @SuppressWarnings("unchecked")
  public void setResultCallback(ResultCallback2 callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
  }
}
