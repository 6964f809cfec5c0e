/*
 * Runnable that returns the picked URI as the stream extra of a new intent with RESULT_OK and
 * closes the pick activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.drive.filepicker.PickActivity;

public final class PickResultRunnable
    implements Runnable {

  private Uri uri;
  private PickActivity activity;

  public PickResultRunnable(PickActivity pickactivity, Uri uri) {
    activity = pickactivity;
    this.uri = uri;
  }

  @Override
  public final void run()
  {
    Intent intent = new Intent();
    intent.putExtra("android.intent.extra.STREAM", uri);
    // The result is set before finish so the caller receives it.
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

}
