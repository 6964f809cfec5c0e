/*
 * Runs in two phases for accountSelector. run() resolves the account's entry spec through the
 * repository. onResult() wraps it in a PickEntryActivity intent and starts it for request code 0.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Looks up the entry for the given account and launches the entry picker.
 */
final class EntryPickerCallback extends AsyncCallback {
  private EntryPickerActivity activity;
  private AccountId accountId;

  EntryPickerCallback(EntryPickerActivity activity, AccountId accountId) {
    this.activity = activity;
    this.accountId = accountId;
  }

  @Override
  public Object run(Object entryRepository) {
    return ((EntryRepository) entryRepository).toEntrySpec(this.accountId);
  }

  @Override
  public void onResult(Object result) {
    EntrySpec rootEntrySpec = (EntrySpec) result;
    PickEntryActivity.IntentBuilder intentBuilder = new PickEntryActivity.IntentBuilder(this.activity, this.accountId);

    // entrySpec.v2 is also the key EntryPickerActivity reads from the picker's result.
    intentBuilder.intent.putExtra("entrySpec.v2", rootEntrySpec);
    intentBuilder.intent.putExtra("showTopCollections", true);

    DocumentTypeFilter documentTypeFilter = this.activity.getDocumentTypeFilter();
    intentBuilder.intent.putExtra("documentTypeFilter", documentTypeFilter);

    // The subclass may adjust the builder here, so the disabled ancestors are added only
    // afterwards and pick up any entry specs it put in.
    this.activity.startPicker(intentBuilder);

    intentBuilder.intent.putParcelableArrayListExtra("disabledAncestors", intentBuilder.entrySpecs);

    Intent intent = intentBuilder.intent;
    // CLEAR_TOP with SINGLE_TOP reuses an existing picker instance at the top instead of stacking
    // another.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.activity.startActivityForResult(intent, 0);
  }
}
