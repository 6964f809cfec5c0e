/*
 * Handles the outcome of an asynchronous entry lookup for OpenUrlActivity. On success it first
 * ends a trace section when in dogfood mode on API 18 or later. It then takes one of three paths:
 * an unavailable entry is reported as an error; an access request returns result code 100;
 * otherwise it logs an event, builds the launch intent from the intent factory and passes it to
 * launchAndFinish. The unavailable path, the normal path and onFailure dismiss the progress dialog
 * only when the activity's featureConfig is enabled.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Trace;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.drive.openurl.OpenUrlActivity;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.openurl.UrlType;
import com.google.android.apps.docs.tracker.Tracker;

public final class OpenUrlResultCallback implements FutureCallback {
  private ViewUrlIntentFactory intentFactory;
  private ResourceSpec resourceSpec;
  private ProgressDialog progressDialog;
  private OpenUrlActivity activity;

  public OpenUrlResultCallback(OpenUrlActivity activity, ViewUrlIntentFactory intentFactory, ResourceSpec resourceSpec, ProgressDialog progressDialog) {
    this.activity = activity;
    this.intentFactory = intentFactory;
    this.resourceSpec = resourceSpec;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void onSuccess(Object object) {
    EntryFields entry = (EntryFields) object;
    // Trace.endSection exists only from API 18 (JELLY_BEAN_MR2), hence the version check alongside
    // the dogfood flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && PackageInfoHelper.getCurrentMode().dogfoodEnabled) {
      Trace.endSection();
    }
    // An unavailable entry is reported and the method returns.
    if (entry.isUnavailable()) {
      // As on failure, the progress dialog is dismissed before the error is handled.
      if (this.activity.featureConfig.enabled) {
        this.progressDialog.dismiss();
      }
      this.activity.handleLookupError(new InvalidStateException("Failed to open the document"));
      return;
    }
    PickerBinding pickerBinding = this.activity.analyticsHelper;
    System.currentTimeMillis();
    boolean isPending = this.activity.pendingFlag;
    // An access request ends here, before any event is logged or intent built, and leaves the
    // progress dialog as it is.
    if (this.activity.requestAccess) {
      this.activity.setResult(100);
      this.activity.finish();
      return;
    }
    UrlType urlType = this.activity.resolvedUrl.type;
    String inviteParameter = this.activity.url.getQueryParameter("invite");
    // With no invite parameter, the token prints as null, giving for example "[urlType=VIEWER,
    // Activity=..., inviteToken=null, SUCCESS]".
    String description = String.format("[urlType=%s, Activity=%s, inviteToken=%s, SUCCESS]", new Object[] {urlType, intentFactory, inviteParameter});
    UiEventTracker eventLogger = this.activity.eventLogger;
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder(OpenUrlActivity.openUrlErrorEvent);
    builder.label = description;
    TrackerEvent event = builder.addModifier(new UrlTypeOptionsApplier(1, null, inviteParameter, urlType)).build();
    eventLogger.tracker.trackEventWithParams(new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
    // The "requestCameFromExternalApp" extra defaults to true when the launching intent lacks it.
    Intent intent = intentFactory.createIntent(this.activity, this.activity.url, this.resourceSpec.accountId, entry, this.activity.getIntent().getBooleanExtra("requestCameFromExternalApp", true));
    // Read-only entries get a further intent from IntentFactory only when trashEnabled is set; the
    // factory's intent is passed in as the last argument.
    if (entry.isReadOnly() && this.activity.sessionHelper.trashEnabled) {
      intent = IntentFactory.createIntent(this.activity, new SelectionItem(entry), this.activity.account, intent);
    }
    this.activity.launchAndFinish(intent);
    OpenUrlActivity activity = this.activity;
    ProgressDialog progressDialog = this.progressDialog;
    if (activity.featureConfig.enabled) {
      progressDialog.dismiss();
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {
    PickerBinding pickerBinding = this.activity.analyticsHelper;
    OpenUrlActivity activity = this.activity;
    ProgressDialog progressDialog = this.progressDialog;
    if (activity.featureConfig.enabled) {
      progressDialog.dismiss();
    }
    this.activity.handleLookupError(throwable);
  }
}
