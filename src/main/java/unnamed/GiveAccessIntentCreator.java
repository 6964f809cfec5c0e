/*
 * Packs and unpacks the extras of a give-access Intent and decides whether a request may take the
 * quick path. createIntent writes the doc id, email, notification ids, metadata, account name and
 * role, and adds the three optional integers only when they are present. The static getters read
 * those integers back and map an absent extra to null. isGiveAccessAllowed returns true only after
 * the feature flag, the entry policy check, a sharing-info load and every sorted ConfirmStep have
 * passed; each failed check returns false.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.sharing.SharingUtilities;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * Creates {@link Intent}s for granting access and checks whether the quick give access flow
 * is allowed.
 */
public final class GiveAccessIntentCreator {
  /**
   * Checked first in isGiveAccessAllowed, so when the flag is off no entry or sharing data is
   * loaded.
   */
  public static final SimpleFeature quickFlowFlag = FeatureConditions.flagOrExperimental(
      "APPS_NOTIFY_GIVE_ACCESS_QUICK_FLOW_v5");

  private List<ConfirmSharingDialogManager.ConfirmStep> handlers;
  private EntryRepository entryLookup;
  private AclRepository sharingInfoLoader;
  private DefaultEntryActionPolicy entryPermissionChecker;
  private FeatureChecker featureChecker;
  public final NotificationIdGenerator notificationAccess;

  @Inject
  public GiveAccessIntentCreator(EntryRepository entryLookup,
      Set<ConfirmSharingDialogManager.ConfirmStep> handlers,
      AclRepository sharingInfoLoader,
      DefaultEntryActionPolicy entryPermissionChecker,
      FeatureChecker featureChecker,
      NotificationIdGenerator notificationAccess) {
    this.entryLookup = entryLookup;
    // The injected set becomes a list once here through sortSteps, and the steps later run in that
    // order.
    this.handlers = ConfirmSharingDialogManager.ConfirmStep.sortSteps(handlers);
    this.sharingInfoLoader = sharingInfoLoader;
    this.entryPermissionChecker = entryPermissionChecker;
    this.featureChecker = featureChecker;
    this.notificationAccess = notificationAccess;
  }

  static Intent createIntent(String resourceId, String email,
      NotificationId notificationId, SystemNotificationId systemNotificationId,
      NotificationMetadata notificationMetadata, AclType.CombinedRole role,
      Integer notificationQuickAction, Integer notificationSourceView,
      NotificationState notificationState) {
    Intent intent = new Intent();
    intent.putExtra("docId", resourceId);
    intent.putExtra("emailToAdd", email);
    intent.putExtra("notificationId", notificationId);
    intent.putExtra("systemNotificationId", systemNotificationId);
    intent.putExtra("notificationMetadata", notificationMetadata);

    // Dereferences notificationId and its accountId, so neither may be null.
    intent.putExtra("accountName", notificationId.accountId.name);

    // Optional values are written only when non-null, so readers can use hasExtra to tell an
    // absent value from zero.
    if (notificationQuickAction != null) {
      intent.putExtra("notificationQuickAction",
          notificationQuickAction.intValue());
    }

    if (notificationSourceView != null) {
      intent.putExtra("notificationSourceView",
          notificationSourceView.intValue());
    }

    if (notificationState != null) {
      // Stored narrowed to an int; getNotificationState maps it back through
      // NotificationState.fromValue.
      intent.putExtra("notificationState",
          (int) notificationState.value);
    }
    intent.putExtra("role", role);
    return intent;
  }

  public static Integer getQuickAction(Intent intent) {
    // The default 0 is never returned for a missing extra because hasExtra is checked first; a
    // stored 0 comes back as 0.
    return intent.hasExtra("notificationQuickAction") ?
        intent.getIntExtra("notificationQuickAction", 0) : null;
  }

  public static Integer getSourceView(Intent intent) {
    return intent.hasExtra("notificationSourceView") ?
      intent.getIntExtra("notificationSourceView", 0) : null;
  }

  public static NotificationState getNotificationState(Intent intent) {
    Integer value = intent.hasExtra("notificationState") ?
        intent.getIntExtra("notificationState", 0) : null;
    // An absent extra yields null without calling fromValue; a present one passes whatever int was
    // stored.
    return (value == null) ? null : NotificationState.fromValue(value.intValue());
  }

  /**
   * Determines if a give access action is allowed without having the user go through the full
   * Give Access flow.
   */
  final boolean isGiveAccessAllowed(AccountId account, String resourceId, String email,
      AclType.CombinedRole newAclRole) {
    if (!featureChecker.isEnabled(quickFlowFlag)) {
      return false;
    }
    ResourceSpec resourceSpec = new ResourceSpec(account, resourceId);
    EntrySpec entrySpec = entryLookup.toEntrySpec(resourceSpec);
    EntryFields entry = entryLookup.getEntry(entrySpec);

    if (!entryPermissionChecker.canRemove(entry)) {
      return false;
    }

    AclModel sharingInfo;
    try {
      // Blocks on the returned future; interruption or a failed load is logged at error level and
      // returns false instead of propagating.
      sharingInfo = sharingInfoLoader.loadModel(entry.getSpec()).get();
    } catch (InterruptedException | ExecutionException e) {
      if (6 >= LogConfig.level) {
        Log.e("GiveAccessIntentCreator", "Failed loading sharing info, falling back to slow action.",
            e);
      }
      return false;
    }

    if (sharingInfo == null) {
      return false;
    }

    // Single-element immutable list; a null element is rejected.
    Object[] emails = {email};
    for (int i = 0; i < 1; i++) {
      ArrayUtils2.checkElementNotNull(emails[i], i);
    }
    // Builds the argument bundle for the confirm steps, with the single email as the only
    // recipient and the shared flag taken from the loaded model.
    Bundle result = ConfirmSharingDialogManager.createArguments(
        entry.getFileName(),
        entry.getPlusMedia(),
        sharingInfo.getDasherInfo(),
        new RegularImmutableList<>(emails, 1),
        null,
        newAclRole,
        false,
        false,
        SharingUtilities.isShared(sharingInfo),
        false,
        entry.getShortcutTarget() != null && !entry.isEncrypted());
    // Steps run in sorted order, and the first whose prepare returns true vetoes the quick flow;
    // the rest are not consulted. If the second of three steps returns true, the third never runs.
    for (ConfirmSharingDialogManager.ConfirmStep handler : handlers) {
      if (handler.prepare(result)) {
        String message = String.valueOf(handler.getClass().getName()).concat(" says no :(");
        if (6 >= LogConfig.level) {
          Log.e("GiveAccess", message);
        }
        return false;
      }
    }
    return true;
  }
}
