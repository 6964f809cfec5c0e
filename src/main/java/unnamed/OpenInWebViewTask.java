/*
 * Once the entry loads, opens the report-abuse page for it in an in-app web view activity, then
 * closes the report activity. The page URL comes from a per-account flag and gets the entry's
 * resource id as a query parameter. The URL goes out in a VIEW intent with the account name and a
 * title, after a UI tracking event is recorded.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.help.ReportAbuseActivity;
import com.google.android.apps.docs.tracker.Tracker;

public final class OpenInWebViewTask extends EntryAsyncTask {
   private ReportAbuseActivity activity;

   public OpenInWebViewTask(ReportAbuseActivity activity, EntrySpec entrySpec) {
      super(entrySpec);
      this.activity = activity;
   }

   @Override
   protected void onEntryLoaded(EntryFields entry) {
      Uri reportUri = Uri.parse(AbstractGoogleClient.configuredUrl(this.activity.flagStore.getFlagValue(ReportAbuseActivity.reportAbuseUrlFlag, this.activity.accountId)));
      Uri.Builder builder = reportUri.buildUpon();
      // appendQueryParameter encodes the id and joins it with &, so a base URL already holding x=1
      // becomes x=1&id=abc for resource id abc.
      builder.appendQueryParameter("id", entry.getResourceId());
      Uri uri = builder.build();
      ReportAbuseActivity context = this.activity;
      AccountId accountId = this.activity.accountId;
      String title = ((Activity)this.activity).getString(R.string.menu_view_webview);
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setDataAndType(uri, "application/vnd.google-apps");
      String accountName;
      // With no account the extra is still put, holding null.
      if(accountId == null) {
         accountName = null;
      } else {
         accountName = accountId.name;
      }

      intent.putExtra("accountName", accountName);
      intent.putExtra("docListTitle", title);
      // An explicit class name within the context's package, so only that activity receives the
      // intent.
      intent.setClassName(context, "com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity");
      UiEventTracker activityTracker = this.activity.activityTracker;
      TrackerEvent event = ReportAbuseActivity.webViewEvent;
      activityTracker.tracker.trackEventWithParams(new TrackerSession(activityTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
      ((LifecycleFragmentActivity)this.activity).startActivity(intent);
      ((Activity)this.activity).finish();
   }
}
