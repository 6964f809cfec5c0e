/*
 * Shares a fetched file with another app. When FetchingActionHandler passes a URI to handleUri, it
 * builds a SEND intent with the inherited share and stream extras. It then opens a chooser titled
 * with the file's name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.viewer.action.handler.FetchingActionHandler;
import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

final class SendActionHandler extends FetchingActionHandler {
  SendActionHandler(Activity activity, FetchingOpenableProvider fileProvider,
      SharedInstance analyticsConfig) {
    super(activity, fileProvider, analyticsConfig);
  }

  @Override
  protected final ActionCode getActionCode(FileRecord request) {
    return ActionCode.ACTION_SEND;
  }

  @Override
  protected final String getName() {
    return "SendActionHandler";
  }

  @Override
  public final boolean handleUri(FileRecord request, Resumable fragment, Uri fileUri) {
    Intent intent = new Intent("android.intent.action.SEND");
    // The extras go on the inner intent before createChooser wraps it, so the chosen app receives
    // them.
    FetchingActionHandler.applyShareExtras(intent, request, fragment);
    FetchingActionHandler.putStreamExtra(intent, fileUri, request);
    // The chooser title embeds the record's file name.
    intent = Intent.createChooser(intent,
        activity.getString(R.string.title_send_to, new Object[]
          { FileProperty.fileName.readValue(request.bundle) }));
    // Returns whatever launch reports for the chooser intent.
    return ActivityLauncher.launch(this.activity, getName(), intent);
  }

  @Override
  protected final FileAction getFileAction() {
    return FileAction.SEND;
  }

  @Override
  public final int getMenuId() {
    return R.id.action_send;
  }
}
