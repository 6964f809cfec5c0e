/*
 * Announces a change in pinned document content status with a broadcast that carries this app's
 * package name in PACKAGE_NAME_EXTRA, so receivers can tell which app sent it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

public final class PinnedStatusBroadcaster {
  private Context context;

  @Inject
  public PinnedStatusBroadcaster(Context context) {
    this.context = context;
  }

  public final void broadcastStatusChange() {
    Intent intent = new Intent("com.google.android.apps.docs.statesyncer.PINNED_DOCUMENT_CONTENT_STATUS_CHANGED");
    intent.putExtra("PACKAGE_NAME_EXTRA", this.context.getPackageName());
    this.context.sendBroadcast(intent);
  }
}
