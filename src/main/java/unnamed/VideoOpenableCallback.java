/*
 * On success, stores the AuthenticatedUri produced by a future in the openable's refreshedUri
 * field. Failures are ignored and leave that field as it was.
 */
package unnamed;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.VideoHttpOpenable;

public final class VideoOpenableCallback extends Futures.SimpleCallback {
  private VideoHttpOpenable openable;

  public VideoOpenableCallback(VideoHttpOpenable openable) {
    this.openable = openable;
  }

  @Override
  public final void onSuccess(Object obj) {
    AuthenticatedUri uri = (AuthenticatedUri) obj;
    this.openable.refreshedUri = uri;
  }
  @Override
  public final void onFailure(Throwable t) {

  }

}
