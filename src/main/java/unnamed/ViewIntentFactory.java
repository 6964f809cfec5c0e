package unnamed;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Intents that a notification offers as quick actions: a reply by email to the person a
 * notification is about.
 */
public final class ViewIntentFactory {
  private final Context context;

  @Inject
  public ViewIntentFactory(Context context) {
    this.context = context;
  }

  /**
   * An email draft to {@code email}, written from the account; null when no app on the device
   * handles email.
   */
  public final Intent createReplyEmailIntent(AccountId accountId, String email) {
    Intent intent = EmailSharingAction.createEmailIntent(new String[] {email}, null);
    IntentUtils.putAccountName(context, intent, accountId.name);
    return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
  }
}
