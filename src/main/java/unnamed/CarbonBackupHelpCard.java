/*
 * Help card on the backup list that shows one of four messages and button actions, chosen by the
 * device user and account, and logs an impression tagged with an action code. createView first
 * decides whether the process runs as the primary user. A secondary user is sent to user settings
 * (code 5); otherwise a null account leads to privacy settings (code 2), an account equal to
 * previousAccount to the alternate privacy listener (code 3), and any other account to reopening
 * the list for that account (code 4). HelpCardBuilderHolder wraps the builder for injection.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Singleton;

public final class CarbonBackupHelpCard extends BaseHelpCardWrapper {
  private UiEventTracker eventLogger;
  private AccountId previousAccount;
  public final AccountId account;
  public final BackupEntityListActivity activity;

  CarbonBackupHelpCard(BaseHelpCard.Builder builder,
      BackupEntityListActivity activity, AccountId previousAccount,
      AccountId account, UiEventTracker eventLogger) {
    super(builder.create("CarbonBackupHelpCard", 2130968658,
        BaseHelpCard.DismissKind.GOT_IT.labelResId, BaseHelpCard.DismissKind.NONE));
    this.previousAccount = previousAccount;
    this.account = account;
    this.activity = activity;
    this.eventLogger = eventLogger;
    this.card.gesturesEnabled = false;
  }

  @Override
  public final View createView(Context context, ViewGroup parent) {
    boolean isPrimaryUser;
    // Before API 17 there is no multi-user API, so the user is treated as primary.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      isPrimaryUser = true;
    } else {
      UserManager userManager = (UserManager) context.getApplicationContext()
          .getSystemService("user");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // From API 23 the platform answers directly whether this is the system user.
        isPrimaryUser = userManager.isSystemUser();
      } else {
        // On API 17 to 22 the primary user is the one whose serial number is 0.
        isPrimaryUser =
            userManager.getSerialNumberForUser(android.os.Process.myUserHandle()) == 0L;
      }
    }
    boolean isSecondaryUser = !isPrimaryUser;
    View view = super.createView(context, parent);
    Button button = (Button) view.findViewById(2131689856);
    TextView text = (TextView) view.findViewById(2131689877);
    final TextView title = (TextView) view.findViewById(2131689876);
    int actionCode;
    if (isSecondaryUser) {
      title.setText(2131887510);
      text.setText(2131887509);
      button.setText(2131887508);
      button.setOnClickListener(new OpenUserSettingsListener(context));
      actionCode = 5;
    } else if (account == null) {
      title.setText(2131886256);
      text.setText(2131886255);
      button.setText(2131886254);
      button.setOnClickListener(new OpenPrivacySettingsListener(context));
      actionCode = 2;
    } else if (account.equals(previousAccount)) {
      title.setText(2131887105);
      text.setText(2131887104);
      button.setText(2131887103);
      button.setOnClickListener(new OpenPrivacySettingsAltListener(context));
      actionCode = 3;
    } else {
      title.setText(2131887691);
      // The account name is substituted into the message string.
      String string = context.getResources().getString(2131887690, account.name);
      text.setText(string);
      button.setText(2131887689);
      button.setOnClickListener(new RestartBackupListListener(this, context));
      actionCode = 4;
    }
    // Logs impression 83010 with the chosen action code attached through ActionCodeSetter, so each
    // of the four variants can be told apart in the log.
    UiEventTracker tracker = eventLogger;
    ActionCodeSetter actionCodeSetter = new ActionCodeSetter(actionCode);
    TrackerEventBuilder.Builder logEvent = new TrackerEventBuilder.Builder();
    logEvent.impressionCode = 83010;
    TrackerEvent event = logEvent.addModifier(actionCodeSetter).build();
    TrackerSession session = new TrackerSession(tracker.trackerProvider.get(),
        Tracker.TrackerSessionType.UI);
    tracker.tracker.trackEventWithParams(session, event);
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    return view;
  }

  /**
   * Holder for a help card builder.
   */
  public static final class HelpCardBuilderHolder {
    public final BaseHelpCard.Builder builder;

    @Singleton
    HelpCardBuilderHolder(BaseHelpCard.Builder builder) {
      this.builder = builder;
    }
  }
}
