package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.shareitem.UploadMenuActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The "upload" button of the upload menu: uploads the shared items to the chosen account and
 * folder, under the typed title when a single item is shared, and closes the upload menu.
 */
public final class UploadConfirmListener implements DialogInterface.OnClickListener {
  private UploadMenuActivity.UploadMenuDialogFragment fragment;

  public UploadConfirmListener(UploadMenuActivity.UploadMenuDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    UploadMenuActivity activity = (UploadMenuActivity) fragment.getActivity();
    AccountId account = activity.selectedAccount;
    if (account == null) {
      activity.finish();
      return;
    }
    // The account is offered first the next time the upload menu opens.
    activity.sharedPreferencesHolder.preferences.edit().putString("last-account", account.name)
        .apply();
    EntrySpec collection = activity.resolveEntrySpec(account);
    if (collection != null) {
      // The folder is offered first for this account the next time.
      AccountPreferences preferences = activity.accountPreferences.getPreferences(account);
      preferences.putString("lastUploadCollectionEntrySpecPayload", collection.getPayload());
      activity.accountPreferences.savePreferences(preferences);
    }
    String title = activity.isSingleUpload ? activity.titleEditText.getText().toString() : null;
    new UploadTask(activity, new ArrayList<>(activity.uploadItems), account, collection, title)
        .execute(new Void[0]);
  }

  /** Builds the items to upload and hands them to the sync handler, off the main thread. */
  static final class UploadTask extends AsyncTask<Void, Void, Integer> {
    private UploadMenuActivity activity;
    private List<UploadDataSource> sources;
    private AccountId account;
    private EntrySpec collection;
    private String title;

    UploadTask(UploadMenuActivity activity, List<UploadDataSource> sources, AccountId account,
        EntrySpec collection, String title) {
      this.activity = activity;
      this.sources = sources;
      this.account = account;
      this.collection = collection;
      this.title = title;
    }

    @Override
    protected final Integer doInBackground(Void... params) {
      boolean forceFileCopy = activity.getIntent().getBooleanExtra("forceFileCopy", false);
      List<ItemToUpload> items = new ArrayList<>();
      try {
        for (UploadDataSource source : sources) {
          ItemToUpload.ItemToUploadDependencies dependencies = activity.localFileHelper;
          ItemToUpload.ItemToUploadBuilder builder = new ItemToUpload.ItemToUploadBuilder(
              dependencies.context.getContentResolver(), dependencies.fileUtilities,
              dependencies.mediaStoreUtilities, dependencies.tempFileStore);
          builder.itemToUpload.documentTitle = title != null ? title : source.getName();
          builder.itemToUpload.accountId = account;
          builder.itemToUpload.collectionEntrySpec = collection;
          if (forceFileCopy) {
            builder.itemToUpload.forceFileCopy = true;
          }
          items.add(source.populateItem(builder));
        }
        ContentSyncTaskHandler handler = activity.syncHelper;
        return handler.executeTasksCollectingSpecs(handler.executeTasks(items)).size();
      } finally {
        for (ItemToUpload item : items) {
          item.close();
        }
      }
    }

    @Override
    protected final void onPostExecute(Integer uploaded) {
      ((Activity) activity).setResult(uploaded > 0 ? Activity.RESULT_OK : Activity.RESULT_FIRST_USER);
      ((Activity) activity).finish();
    }
  }
}
