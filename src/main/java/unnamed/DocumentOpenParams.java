/*
 * Injected bundle of collaborators for opening documents. DocumentOpenTask reads context,
 * documentOpener and messageHandler from it to start the open intent or post a toast.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class DocumentOpenParams {
  public final IntentFactory documentOpener;
  public final EntryHelper messageHandler;
  public final Context context;
  public final AsyncTaskRunner settings;

  @Inject
  public DocumentOpenParams(Context context,
      IntentFactory documentOpener,
      AsyncTaskRunner settings,
      EntryHelper messageHandler) {
    this.context = context;
    this.documentOpener = documentOpener;
    this.settings = settings;
    this.messageHandler = messageHandler;
  }
}
