/*
 * Converts the fix options of a Drive permission check into parcelable DriveACLFixOption objects
 * and handles the check's outcome. toFixOption copies each field that the FixOptions response
 * carries into a DriveACLFixOption.Builder, maps API strings to enum values through their
 * valueMaps, and leaves absent fields null. CheckCallback gets either a list of such options or an
 * ACLErrorType, and both paths dismiss its progress dialog. It then runs onDone, or it stores a
 * pending fix request under a random id and shows the fixer dialog.
 */
package com.google.android.libraries.picker.aclfixer.api.drive;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment;
import com.google.api.services.drive.model.CheckPermissionsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.AclFixerManager;
import unnamed.DriveACLFixerComponentBuilder;
import unnamed.HostActivity;
import unnamed.ImmutableSet;
import unnamed.LogConfig;

public final class DriveACLFixer {

  public final HostActivity activity;

  public final Account account;

  public final DriveACLFixerComponentBuilder componentBuilder;

  public DriveACLFixer(HostActivity activity, Account account) {
    this.activity = activity;
    this.account = account;
    componentBuilder = new DriveACLFixerComponentBuilder();
  }

  /**
   * A field is copied only when the API value is non-null, so absent fields stay null in the
   * builder and writeToParcel later leaves out their keys. Lists are copied into new ArrayLists,
   * so the option holds its own lists rather than the response's.
   */
  public static DriveACLFixOption toFixOption(CheckPermissionsResponse.FixOptions fixOptionsFromApi) {
    DriveACLFixOption.Builder driveFixOptionBuilder = DriveACLFixOption.newBuilder();

    String name = fixOptionsFromApi.optionType;
    // The lookup is keyed by apiValue, not by enum name. For example, "INCREASE_DOMAIN_VISIBILITY"
    // gives DOMAIN_LINK_VISIBILITY, while an unknown string gives null and leaves type null.
    DriveACLFixOptionType fixOptionType = DriveACLFixOptionType.valueMap.get(name);
    if (fixOptionType != null) {
      if (fixOptionType == null) {
        throw new NullPointerException();
      }
      driveFixOptionBuilder.type = fixOptionType;
    }
    List<String> fixableRecipientEmailAddresses = fixOptionsFromApi.fixableRecipientEmailAddresses;
    if (fixableRecipientEmailAddresses != null) {
      driveFixOptionBuilder.fixableEmailAddresses = new ArrayList<>(fixableRecipientEmailAddresses);
    }
    List<String> fixableFileIds = fixOptionsFromApi.fixableFileIds;
    if (fixableFileIds != null) {
      driveFixOptionBuilder.fileIdsToFix = new ArrayList<>(fixableFileIds);
    }
    Boolean fixesEverything = fixOptionsFromApi.fixesEverything;
    if (fixesEverything != null) {
      if (fixesEverything == null) {
        throw new NullPointerException();
      }
      driveFixOptionBuilder.fixesEverything = fixesEverything;
    }
    List<String> allowedRoles = fixOptionsFromApi.allowedRoles;
    if (allowedRoles != null) {
      ArrayList<DriveACLAccessRole> driveACLAccessRoles = new ArrayList<>();
      for (String allowedRoleStr : allowedRoles) {
        // An unknown role string maps to null and is still added, so the list keeps one entry per
        // API role. For example, ["READER", "OWNER"] becomes [READER, null].
        driveACLAccessRoles.add(DriveACLAccessRole.valueMap.get(allowedRoleStr));
      }
      driveFixOptionBuilder.allowedRoles = driveACLAccessRoles;
    }
    final CheckPermissionsResponse.FixOptions.IncreaseDomainVisibilityInfo increaseDomainVisibilityInfo = fixOptionsFromApi.increaseDomainVisibilityInfo;
    // The display name sits inside the nested increaseDomainVisibilityInfo, and a missing info
    // object is handled the same as a missing name.
    String domainDisplayName = increaseDomainVisibilityInfo != null ?
            increaseDomainVisibilityInfo.domainDisplayName : null;
    if (domainDisplayName != null) {
      if (domainDisplayName == null) {
        throw new NullPointerException();
      }
      driveFixOptionBuilder.domainDisplayName = domainDisplayName;
    }
    CheckPermissionsResponse.FixOptions.AddCollaboratorsInfo addCollaboratorsInfo = fixOptionsFromApi.addCollaboratorsInfo;
    // The out-of-domain addresses come from addCollaboratorsInfo, which may be absent for option
    // types other than ADD_COLLABORATORS.
    List<String> outOfDomainWarningEmailAddresses = addCollaboratorsInfo != null ?
            addCollaboratorsInfo.outOfDomainWarningEmailAddresses : null;
    if (outOfDomainWarningEmailAddresses != null) {
      driveFixOptionBuilder.outOfDomainEmailAddresses = new ArrayList<>(outOfDomainWarningEmailAddresses);
    }
    return new DriveACLFixOption(driveFixOptionBuilder);
  }

  /**
   * Reasons reported when an ACL request fails.
   */
  public enum ACLErrorType {
    INVALID_ACCESS_ROLE,

    INVALID_DRIVE_IDS,

    INVALID_EMAIL_RECIPIENTS,

    INVALID_FIX_OPTION,

    INVALID_USER,

    NETWORK_ERROR,

    NETWORK_NOT_AVAILABLE,

    INTERNAL_ERROR,

    USER_NOT_AUTHORIZED
  }

  /**
   * Callback interface to pass back the success/failure of a request.
   *
   * @param <R> the type of the result
   * @param <E> the type of the error object
   */
  public interface ResultCallback<R, E> {
    /**
     * Called when the result is returned successfully.
     */
    void onSuccess(R result);

    /**
     * Called when the request failed.
     */
    void onFailure(E error, Exception exception);

  }

  /**
   * Callback for when the ACL check succeeds/fails.
   */
  public final static class CheckCallback implements ResultCallback {

    private AclFixerManager owner;

    private ProgressDialog progressDialog;

    /**
     * Runnable executed when the current routine on ACL fixer finishes.
     */
    private Runnable onDone;

    private HostActivity context;

    /**
     * Only the size of this set is used, passed to the dialog as a count.
     */
    private ImmutableSet fixableOptions;

    public CheckCallback(AclFixerManager owner, ProgressDialog progressDialog, Runnable onDone,
                         HostActivity context, ImmutableSet fixableOptions){
      this.owner = owner;
      this.progressDialog = progressDialog;
      this.onDone = onDone;
      this.context = context;
      this.fixableOptions = fixableOptions;
    }

    @Override
    public final void onSuccess(Object list) {
      // ResultCallback is used raw here, so the result is cast, and the caller must pass a List of
      // DriveACLFixOption or a ClassCastException follows.
      List<DriveACLFixOption> driveACLFixOptions = (List<DriveACLFixOption>) list;
      progressDialog.dismiss();
      // We only know how to process these three:
      // ADD_COLLABORATORS, DOMAIN_LINK_VISIBILITY, PUBLIC_LINK_VISIBILITY
      // If fixOptions does not contain any of the above options, we are done.
      List<DriveACLFixOption> options = new ArrayList<>();
      for (DriveACLFixOption item : driveACLFixOptions) {
        DriveACLFixOptionType type = item.type;
        // A null type, from an unrecognized API string, fails all three tests and is logged and
        // dropped. String.valueOf then prints it as "null".
        if (type == DriveACLFixOptionType.DOMAIN_LINK_VISIBILITY
                || type == DriveACLFixOptionType.PUBLIC_LINK_VISIBILITY
                || type == DriveACLFixOptionType.ADD_COLLABORATORS) {
          options.add(item);
        } else {
          String typeStr = String.valueOf(type);
          // Level 6 is Android's Log.ERROR, so this logs only when LogConfig.level is at error or
          // below.
          if (6 >= LogConfig.level) {
            // The capacity 34 is the length of the fixed prefix text, plus the length of the type
            // name.
            Log.e("DiscussionAclFixerManager", new StringBuilder(34 + String.valueOf(typeStr).length())
                    .append("Unrecognized ACL fix option type: ").append(typeStr).toString());
          }
        }
      }
      // With no supported options left, the routine ends at once through onDone.
      if (options.isEmpty()) {
        onDone.run();
      } else {
        // The dialog path runs only when the owner's session holder is enabled.
        boolean z = owner.sessionHolder.enabled;
        if (z) {
          // The random id keys the AclFixRequest in owner.pendingFixes, and the same id is passed
          // to show. The entry is stored before the dialog opens.
          String requestId = UUID.randomUUID().toString();
          owner.pendingFixes.put(requestId,
                  new DiscussionAclFixerDialogFragment.AclFixRequest(owner, context, onDone));
          ImmutableSet immutableSet = fixableOptions;
          DiscussionAclFixerDialogFragment.show(this.context.fragments.host.fragmentManager,
                  "discussionAclFixerDialog", options, immutableSet.size(), requestId);
        }
      }
    }

    @Override
    public final void onFailure(Object errorType, Exception e) {
      // The caller must pass an ACLErrorType, or the cast throws.
      ACLErrorType error = (ACLErrorType) errorType;
      progressDialog.dismiss();
      String errorStr = String.valueOf(error);
      if (6 >= LogConfig.level) {
        // The capacity 49 is the prefix length, and the exception is passed to Log.e so its stack
        // trace is logged too.
        Log.e("DiscussionAclFixerManager",
            new StringBuilder(49 + String.valueOf(errorStr).length())
                .append("Error while trying to check mentioned user ACLs: ").append(errorStr)
                .toString(),
            e);
      }
      // Failure runs the same onDone as the path with no supported options, so the caller's
      // routine still finishes.
      onDone.run();
    }
  }

}
