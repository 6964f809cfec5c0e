/*
 * Reads the activity's selected account and the entry spec stored for it at click time, builds a
 * picker intent from them and starts it for a result.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.shareitem.UploadMenuActivity;

/**
 * Opens the folder picker for the selected account; the choice comes back to the upload activity
 * with request code 1.
 */
public final class TitleClickListener implements View.OnClickListener {
  private final UploadMenuActivity activity;

  public TitleClickListener(UploadMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // With no account chosen, the click does nothing and no intent is built.
    if (activity.selectedAccount == null) {
      return;
    }
    PickEntryActivity.IntentBuilder intentBuilder =
        new PickEntryActivity.IntentBuilder(activity, activity.selectedAccount);
    intentBuilder.intent.putExtra("entrySpec.v2", activity.accountEntrySpecs.get(activity.selectedAccount));
    // Only the collection kind passes this filter, so the picker lists folders alone.
    intentBuilder.intent.putExtra("documentTypeFilter", DocumentTypeFilter.forKinds(Kind.COLLECTION));
    // The builder's own entry-spec list is sent as the disabled ancestors.
    intentBuilder.intent.putParcelableArrayListExtra("disabledAncestors", intentBuilder.entrySpecs);
    activity.startActivityForResult(intentBuilder.intent, 1);
  }
}
