/*
 * Runnable posted to the picker's main handler that either shows an error dialog for the given
 * error or closes the activity.
 */
package unnamed;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.drive.filepicker.GetContentActivity;

public final class GetContentErrorRunnable
    implements Runnable {

  private DocumentOpenerError error;
  private GetContentActivity activity;

  public GetContentErrorRunnable(GetContentActivity getcontentactivity, DocumentOpenerError documentopenererror)
  {
    activity = getcontentactivity;
    error = documentopenererror;
  }

  @Override
  public final void run()
  {
    // An error without a message resource has nothing to show, so the activity just finishes.
    if (error.messageResId != null)
    {
      // The dialog appears only while the activity's action listener is enabled; otherwise the
      // activity finishes instead of showing it.
      if (((BaseDocActivity) activity).actionListener.enabled)
      {
        int i = error.getMessageResId();
        String s = activity.getString(2131886834);
        String s1 = activity.getString(i);
        // Shows a fixed string resource and the error's message under the GET_CONTENT open method,
        // with the final flag false.
        DocumentOpenerErrorDialogFragment
            .showError(((HostActivity) activity).fragments.host.fragmentManager, null, DocumentOpenMethod.GET_CONTENT, s, s1, false);
      } else
      {
        activity.finish();
      }
    } else
    {
      activity.finish();
    }
  }
}
