/*
 * Completion handler for the asynchronous entry lookup started by the document opener proxy
 * activity. On success it dismisses the progress dialog, logs a tracker event for the entry, and
 * forwards a copy of the original intent with the entry spec to the opener delegate activity
 * before closing the proxy. On failure it dismisses the dialog, then either closes quietly for
 * cancellation or interruption, or logs the mapped message and shows an error dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.openurl.OpenEntryLookupHelper;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.EnumSet;
import java.util.concurrent.CancellationException;

public final class DocumentOpenCallback implements FutureCallback {

  private ProgressDialog progressDialog;
  private Intent intent;
  private DocumentOpenMethod openMethod;
  private DocumentOpenerActivityProxy proxy;

  public DocumentOpenCallback(DocumentOpenerActivityProxy documenteropeneractivityproxy,
      ProgressDialog progressdialog, Intent intent, DocumentOpenMethod documentopenmethod)
  {
    proxy = documenteropeneractivityproxy;
    progressDialog = progressdialog;
    this.intent = intent;
    openMethod = documentopenmethod;
  }

  @Override
  public final void onSuccess(Object obj)
  {
    // The future must resolve to EntryFields; any other result type throws ClassCastException
    // before the dialog is dismissed.
    EntryFields entryfields = (EntryFields)obj;
    progressDialog.dismiss();
    DocumentOpenerActivityProxy documenteropeneractivityproxy = proxy;
    Intent intent = this.intent;
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder(DocumentOpenerActivityProxy.logOptions)
        .addModifier(new SpecImpressionContributor(documenteropeneractivityproxy.resourceHelper, entryfields.getEntrySpec()));
    Kind kind = entryfields.getKind();
    String s = entryfields.getResourceId();
    String s1 = entryfields.getChecksum();
    // The event label is the resource id for FILE or UNKNOWN entries and the checksum for every
    // other kind, so a non-file entry is logged by its checksum.
    if (!EnumSet.of(Kind.FILE, Kind.UNKNOWN).contains(kind))
    {
      s = s1;
    }
    builder.label = s;
    TrackerEvent event = builder.build();
    documenteropeneractivityproxy.tracker.trackEventWithParams(
        TrackerSession.forAccount(entryfields.getEntryAccountId(), Tracker.TrackerSessionType.UI), event);
    // Copying keeps the original action, data and extras; only the target class and the
    // "entrySpec.v2" extra change, so the delegate sees what the proxy received plus the entry
    // spec.
    Intent intent1 = new Intent(intent);
    intent1.setClass(documenteropeneractivityproxy, DocumentOpenerActivityDelegate.class);
    intent1.putExtra("entrySpec.v2", entryfields.getEntrySpec());
    ((Activity) documenteropeneractivityproxy).startActivity(intent1);
    ((Activity) documenteropeneractivityproxy).finish();
  }

  @Override
  public final void onFailure(Throwable throwable)
  {
    progressDialog.dismiss();
    // Cancellation and interruption count as no error: the proxy closes without logging or showing
    // a dialog.
    if ((throwable instanceof CancellationException) || (throwable instanceof InterruptedException))
    {
      ((Activity) proxy).finish();
    } else
    {
      // The error code chosen from the throwable supplies one message resource, used both for the
      // log line and as the dialog text.
      OpenEntryLookupHelper.ErrorCode errorcode = OpenEntryLookupHelper.ErrorCode.fromThrowable(throwable);
      String s = ((Activity) proxy).getResources().getString(errorcode.messageResId);
      // Logs only when the configured level is at most 6, the value of Log.ERROR in
      // android.util.Log.
      if (6 >= LogConfig.level)
      {
        Log.e("DocumentOpenerActivityProxy", s);
      }
      // The builder gets the proxy's fragment manager, a null second argument, the open method, a
      // fixed string resource and the mapped message; show then reads its manager and args.
      DocumentOpenerErrorDialogFragment.ErrorArgsBuilder errorargsbuilder = new DocumentOpenerErrorDialogFragment.ErrorArgsBuilder(
          proxy.fragments.host.fragmentManager,
          null, openMethod, ((Activity) proxy).getString(2131886834), s);
      DocumentOpenerErrorDialogFragment.show(errorargsbuilder.fragmentManager, errorargsbuilder.args);
    }
  }
}
