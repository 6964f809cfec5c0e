/*
 * Continues opening a URL once a locally stored entry has been looked up. run takes an
 * EntryRepository and returns its entry for a LocalSpec built from the activity's resolved
 * resource ID. onResult takes an entry; on null it posts an error toast and finishes the activity.
 * Otherwise it rewrites the resolved URL with the entry's resource ID and fills in a missing
 * account. It then logs a URL-load event, records the view for app indexing and calls
 * lookupAndOpen with the stored intent factory.
 */
package unnamed;

import com.google.android.apps.docs.drive.openurl.OpenUrlActivity;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.openurl.UrlType;
import com.google.android.apps.docs.tracker.Tracker;

public final class OpenUrlEntryCallback extends AsyncCallback {
  private ViewUrlIntentFactory intentFactory;
  private OpenUrlActivity activity;

  public OpenUrlEntryCallback(OpenUrlActivity activity, ViewUrlIntentFactory intentFactory) {
    super((byte) 0);
    this.activity = activity;
    this.intentFactory = intentFactory;
  }

  @Override
  public final void onResult(Object object) {
    EntryFields docEntry = (EntryFields) object;
    if (docEntry == null) {
      EntryHelper errorHandler = this.activity.errorNotifier.get();
      errorHandler.handler.sendMessage(errorHandler.handler.obtainMessage(0, new ToastSpec(this.activity.getString(R.string.open_url_local_error), 81)));
      this.activity.finish();
      return;
    }
    UrlType urlType = this.activity.resolvedUrl.type;
    // The type is read before the resolved URL is replaced, so the new UrlDetails keeps the old
    // type while taking the entry's resource ID.
    this.activity.resolvedUrl = new UrlDetails(docEntry.getResourceId(), urlType, this.activity.url);
    // The entry's account is adopted only when the activity has none; an unknown account reports
    // an error and finishes the activity.
    if (this.activity.account == null) {
      this.activity.account = docEntry.getEntryAccountId();
      if (!AccountIntents.getAccounts(this.activity.getApplicationContext()).contains(this.activity.account)) {
        EntryHelper errorHandler2 = this.activity.errorNotifier.get();
        errorHandler2.handler.sendMessage(errorHandler2.handler.obtainMessage(0, new ToastSpec(this.activity.getString(R.string.open_url_local_error), 81)));
        this.activity.finish();
        return;
      }
    }
    UiEventTracker eventLogger = this.activity.eventLogger;
    TrackerEvent event = new TrackerEventBuilder.Builder(OpenUrlActivity.urlLoadEvent).addModifier(new UrlTypeOptionsApplier(1, null, null, urlType)).build();
    eventLogger.tracker.trackEventWithParams(new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
    AppIndexingOperations appIndexing = this.activity.accountManager.get();
    String name = docEntry.getFileName();
    String resourceId = docEntry.getResourceSpec().resourceId;
    String prefix = String.valueOf("https://icing.drive.google.com/open?id=");
    String id = String.valueOf(resourceId);
    String url;
    // With an empty ID the URL is just the prefix. Otherwise the ID is appended, so an ID of "abc"
    // yields the prefix followed directly by "abc".
    if (id.length() != 0) {
      url = prefix.concat(id);
    } else {
      url = new String(prefix);
    }
    appIndexing.recordView(name, url);
    // Reached only with a non-null entry and an account that is already set or found on the
    // device, after tracking and indexing are done.
    this.activity.lookupAndOpen(this.intentFactory);
  }

  @Override
  public final Object run(Object object) {
    return ((EntryRepository) object).getEntry(new LocalSpec(this.activity.resolvedUrl.resourceId));
  }
}
