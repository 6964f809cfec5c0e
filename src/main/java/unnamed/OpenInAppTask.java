package unnamed;

import com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity;
import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * Loads the entry that the web view shows and opens it in the app's own document opener, in place
 * of the web view.
 */
public final class OpenInAppTask extends EntryAsyncTask {
  private final WebViewOpenActivity activity;

  public OpenInAppTask(WebViewOpenActivity activity, ResourceSpec resourceSpec) {
    super(resourceSpec);
    this.activity = activity;
  }

  @Override
  protected final void onEntryLoaded(EntryFields entry) {
    activity.startActivity(new IntentFactory(activity).createIntent(entry));
    activity.finish();
  }
}
