/*
 * Click listener that opens its stored URI from the clicked view via
 * EmptyDevicesLayout.openLearnMoreLink.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

final class UriClickListener implements View.OnClickListener {
  private Uri uri;

  UriClickListener(Uri uri) {
    this.uri = uri;
  }

  @Override
  public final void onClick(View view) {
    EmptyDevicesLayout.openLearnMoreLink(uri, view);
  }
}
