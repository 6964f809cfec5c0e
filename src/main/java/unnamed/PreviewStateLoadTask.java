package unnamed;

import android.os.AsyncTask;

/** Reads the storage quota of the storage item's account off the main thread, then shows it. */
final class PreviewStateLoadTask extends AsyncTask<Void, Void, AccountMetadataWithDate> {
  private final PreviewState presenter;

  PreviewStateLoadTask(PreviewState presenter) {
    this.presenter = presenter;
  }

  @Override
  protected AccountMetadataWithDate doInBackground(Void... unused) {
    return presenter.quotaReader.getAccountMetadata(presenter.pendingEntry);
  }

  @Override
  protected void onPostExecute(AccountMetadataWithDate metadata) {
    presenter.showQuota(metadata);
  }
}
