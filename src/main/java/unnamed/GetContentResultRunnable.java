/*
 * Runnable that hands a picked file back to the caller of the get-content activity and closes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.drive.filepicker.GetContentActivity;

public final class GetContentResultRunnable
    implements Runnable {

  private Intent intent;
  private Uri contentUri;
  private Uri streamUri;
  private GetContentActivity activity;

  public GetContentResultRunnable(GetContentActivity getcontentactivity, Intent intent, Uri uri,
                                  Uri uri1) {
    activity = getcontentactivity;
    this.intent = intent;
    contentUri = uri;
    streamUri = uri1;
  }

  @Override
  public final void run()
  {
    // The stored intent is changed in place, not copied: the GET_CONTENT open method sets its URI
    // to the content URI, and the stream extra holds the second URI.
    Intent intent = this.intent;
    DocumentOpenMethod.GET_CONTENT.setIntentUri(intent, contentUri);
    intent.putExtra("android.intent.extra.STREAM", streamUri);
    int i = Activity.RESULT_OK;
    // The result is set before finish so the caller receives this intent with RESULT_OK.
    activity.setResult(i, intent);
    activity.finish();
  }
}
