package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an entry by handing a ready-made intent to the opener callback.
 */
public final class IntentOpenTask implements SelectionCallbacks {
  private final Context context;
  private final DocumentOpenTaskFactory.OpenCallback openCallback;
  private final String name;
  private final Intent intent;

  /** Opens the given intent; the name is shown while opening. */
  public IntentOpenTask(Context context, DocumentOpenTaskFactory.OpenCallback openCallback,
      String name, Intent intent) {
    this.context = context;
    this.openCallback = openCallback;
    this.name = name;
    this.intent = intent;
  }

  /** Views the given uri on behalf of the given account; the file name is shown while opening. */
  public IntentOpenTask(Context context, DocumentOpenTaskFactory.OpenCallback openCallback,
      AccountId accountId, Uri uri, String fileName) {
    this(context, openCallback, fileName, createViewIntent(accountId, uri));
  }

  private static Intent createViewIntent(AccountId accountId, Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.putExtra("accountName", accountId.name);
    return intent;
  }

  @Override
  public final void reset() {
    openCallback.onIntentReady(intent);
  }

  @Override
  public final void setSelection(ProgressReporter progressReporter) {
    // The intent is ready at once, so there is no progress to report.
  }

  @Override
  public final String getTitle() {
    return String.format(context.getString(R.string.doclist_title_opening_json), name);
  }
}
