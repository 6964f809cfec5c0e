/*
 * Completion handler for work started from the get-content picker for one entry. A non-null
 * SelectionCallbacks result opens a progress fragment for that entry, and a null result does
 * nothing. Cancellation or interruption closes the activity; any other failure posts an unknown
 * internal error to the activity's main handler.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.CooperateStateMachineProgressFragment;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;
import com.google.android.apps.docs.drive.filepicker.GetContentActivity;

import java.util.concurrent.CancellationException;

public final class GetContentCallback
    implements FutureCallback {

  private LegacyEntry entry;
  private GetContentActivity activity;

  public GetContentCallback(GetContentActivity getcontentactivity, LegacyEntry legacyentry)
  {
    activity = getcontentactivity;
    entry = legacyentry;
  }

  @Override
  public final void onSuccess(Object obj)
  {
    SelectionCallbacks selectioncallbacks = (SelectionCallbacks)obj;
    HostActivity fragmenthostactivity = activity;
    LegacyEntry legacyentry = entry;
    // A null result is accepted and leaves the activity as it is, with no fragment and no finish.
    if (selectioncallbacks != null)
    {
      CooperateStateMachineProgressFragment
          .show(fragmenthostactivity.fragments.host.fragmentManager, selectioncallbacks, legacyentry);
    }
  }

  @Override
  public final void onFailure(Throwable throwable)
  {
    if ((throwable instanceof CancellationException) || (throwable instanceof InterruptedException))
    {
      activity.finish();
    } else
    {
      GetContentActivity getcontentactivity = activity;
      DocumentOpenerError documentopenererror = DocumentOpenerError.UNKNOWN_INTERNAL;
      Object aobj[] = new Object[1];
      aobj[0] = documentopenererror;
      // Every failure other than cancellation maps to UNKNOWN_INTERNAL; posting to mainHandler
      // runs the error handling later on that handler's thread rather than inside this callback.
      getcontentactivity.mainHandler.post(new GetContentErrorRunnable(getcontentactivity, documentopenererror));
    }
  }

}
