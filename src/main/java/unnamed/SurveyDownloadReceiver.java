/*
 * Receiver registered by HatsSurveyLifecycleListener.onResume; it calls showSurveyPrompt on each
 * broadcast it gets, ignoring the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SurveyDownloadReceiver
    extends BroadcastReceiver {
  private HatsSurveyLifecycleListener owner;

  SurveyDownloadReceiver(HatsSurveyLifecycleListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    owner.showSurveyPrompt();
  }
}
