/*
 * Offers a send-feedback action. When the configured package name equals a fixed package string,
 * feedback goes through a helper created by the GmsModule for the stored account. That module must
 * already be installed in GmsModuleHolder. Otherwise a plain BugReportFeedbackHelper is used.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

final class SendFeedbackActionHandler extends ActionHandler {
  private Activity activity;
  private String account;

  SendFeedbackActionHandler(Activity activity, String account) {
    this.activity = activity;
    this.account = account;
  }

  @Override
  protected final ActionCode getActionCode(FileRecord request) {
    return ActionCode.ACTION_SEND_FEEDBACK;
  }

  @Override
  protected final String getName() {
    return "SendFeedbackActionHandler";
  }

  @Override
  public final boolean isEnabledFor(FileRecord request, Resumable fragment) {
    // The request and fragment are ignored. The action is enabled for the fixed package, or when
    // startFeedbackService returns non-null for a BUG_REPORT intent.
    return "com.google.android.apps.docs".equals(DebugConfig.instance.packageName) || BugReportFeedbackHelper.startFeedbackService(activity, new Intent("android.intent.action.BUG_REPORT")) != null;
  }

  @Override
  protected final FileAction getFileAction() {
    return FileAction.SEND_FEEDBACK;
  }

  @Override
  public final int getMenuId() {
    return R.id.action_send_feedback;
  }

  @Override
  public final boolean execute(FileRecord request, Resumable fragment) {
    BugReportFeedbackHelper feedbackHelper2;
    if ("com.google.android.apps.docs".equals(DebugConfig.instance.packageName)) {
      GmsModule gmsModule = GmsModuleHolder.instance;
      if (gmsModule == null) {
        throw new NullPointerException("Must call GMSModule.installGMS first.");
      }
      // The stored account is passed only on this path; the plain helper gets no account.
      feedbackHelper2 = gmsModule.createFeedbackHelper(account);
    } else {
      feedbackHelper2 = new BugReportFeedbackHelper();
    }
    feedbackHelper2.startFeedback(this.activity);
    // Always reports the action as handled; the outcome of startFeedback is not checked.
    return true;
  }
}
