/*
 * Dialog that lets the user pick one of several ACL fix options for the current document, plus the
 * request object that applies the chosen fix through Drive. show packs the options, the mention
 * count and a callback key into the fragment arguments. onCreateDialog rebuilds the UI from those
 * arguments, creating one radio button per option and recording each button id in two sparse
 * arrays that the listeners read. The cancel and confirm listeners receive the callback key;
 * onCancel removes the pending request stored under that key in the injected manager.
 * AclFixRequest.fixAcl validates the option, builds a FixPermissionsRequest for the manager's
 * current document, checks connectivity and runs the call inside an authorization task with the
 * Drive scope.
 */
package com.google.android.apps.docs.discussion.ui.aclfixer;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLAccessRole;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOption;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOptionType;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixer;
import com.google.android.libraries.picker.auth.common.OAuthScope;
import com.google.api.services.drive.model.FixPermissionsRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AclFixerCallback;
import unnamed.AclFixerCancelListener;
import unnamed.AclFixerConfirmListener;
import unnamed.AclFixerManager;
import unnamed.AclFixerRoleChangeListener;
import unnamed.AccessCheckTask;
import unnamed.ArrayUtils2;
import unnamed.RegularImmutableList;
import unnamed.ButtonBarStackingListener;
import unnamed.CompatAlertDialog;
import unnamed.ComponentUtils;
import unnamed.FragmentInjector;
import unnamed.DriveRequestQueue;
import unnamed.DriveService;
import unnamed.FixPermissionsCall;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.VoidCallback;

public final class DiscussionAclFixerDialogFragment extends BaseDialogFragment {
  /**
   * Maps a radio button's view id to the position of its option in the argument list; optionsById
   * maps the same id to the option itself. Both are filled in populateOptions.
   */
  public final SparseArray<Integer> buttonIndexById = new SparseArray<Integer>();

  public final SparseArray<DriveACLFixOption> optionsById = new SparseArray<DriveACLFixOption>();

  public RadioGroup optionGroup;

  public Spinner roleSpinner;

  @Inject
  public AclFixerManager controller;

  public static void show(
      FragmentManager2 fragmentManager,
      String tag,
      List<DriveACLFixOption> aclFixOptions,
      int numMentions,
      String callbackKey) {

    Bundle arguments = new Bundle();
    // The list is copied into an ArrayList because Bundle.putParcelableArrayList accepts only that
    // type.
    arguments.putParcelableArrayList("aclFixOptions", new ArrayList<DriveACLFixOption>(aclFixOptions));
    arguments.putInt("numMentions", numMentions);
    // This key names the pending request in controller.pendingFixes; the cancel and confirm
    // listeners get it, and onCancel uses it to remove the entry.
    arguments.putString("callbackKey", callbackKey);
    DiscussionAclFixerDialogFragment dialog = new DiscussionAclFixerDialogFragment();
    dialog.setArguments(arguments);
    dialog.show(fragmentManager, tag);
  }

  /**
   * aclFixOptions must hold at least one option, because the first child of the group is cast and
   * checked once the loop ends.
   */
  private void populateOptions(View dialogView, List<DriveACLFixOption> aclFixOptions) {
    RadioGroup roleGroup = (RadioGroup) dialogView.findViewById(R.id.role_group);
    for (int optionIndex = 0; optionIndex < aclFixOptions.size(); optionIndex++) {
      DriveACLFixOption option = aclFixOptions.get(optionIndex);
      RadioButton radioButton = new RadioButton(roleGroup.getContext());
      // The case numbers follow the declaration order of DriveACLFixOptionType, so reordering that
      // enum changes which label each option gets.
      switch (option.type.ordinal()) {
        case 0:
          radioButton.setText(R.string.share_with_mentioned);
          break;
        case 1:
          radioButton.setText(getResources().getString(R.string.share_with_domain, option.domainDisplayName));
          break;
        case 2:
          radioButton.setText(R.string.share_publicly);
          break;
        default:
          String valueOf = String.valueOf(option.type);
          // The builder capacity of 31 is the length of the literal prefix "Unhandled ACL fix
          // option type: ".
          throw new AssertionError(new StringBuilder(31 + String.valueOf(valueOf).length()).append("Unhandled ACL fix option type: ").append(valueOf).toString());
      }
      roleGroup.addView(radioButton);
      // RadioGroup assigns a generated id to a child that has none when it is added, so getId is
      // read only after addView; before that, every button would report the same no-id value.
      buttonIndexById.put(radioButton.getId(), optionIndex);
      optionsById.put(radioButton.getId(), option);
    }
    // The listener is attached before the first button is checked, so the initial selection also
    // reaches the listener.
    roleGroup.setOnCheckedChangeListener(new AclFixerRoleChangeListener(this));
    ((RadioButton) roleGroup.getChildAt(0)).setChecked(true);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // When the fragment is restored within the same process (its pending request is gone with the
    // old activity), the dialog is dismissed straight away and a blank Dialog
    // is returned, because onCreateDialog must not return null.
    if (super.componentState.restarted) {
      // The dialog is made non-cancelable before dismiss so that no cancel callback fires for this
      // discarded instance.
      this.mCancelable = false;
      dismiss();
      HostActivity hostActivity = (HostActivity) (mHost == null ? null : mHost.activity);
      return new Dialog(hostActivity);
    }
    // These values exist only when the fragment was created through show.
    List<DriveACLFixOption> aclFixOptions = this.getArguments().getParcelableArrayList("aclFixOptions");
    int numMentions = this.getArguments().getInt("numMentions");
    String callbackKey = this.getArguments().getString("callbackKey");

    Activity activity = (HostActivity) (mHost == null ? null : mHost.activity);
    // The views take the dialog's theme, not the hosting activity's (a dark viewer's).
    View dialogView = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.Theme_Drive_V2_Dialog_NoTitleBar)).inflate(R.layout.acl_fix_dialog, null);
    optionGroup = (RadioGroup) dialogView.findViewById(R.id.role_group);

    TextView message = (TextView) dialogView.findViewById(R.id.acl_fix_message);
    // Exactly one mention uses the singular message; any other count, including zero, uses the
    // plural one.
    message.setText(numMentions == 1 ? R.string.acl_fix_message_single : R.string.acl_fix_message_multiple);

    populateOptions(dialogView, aclFixOptions);

    Activity builderActivity = (HostActivity) (mHost == null ? null : mHost.activity);
    CompatAlertDialog.Builder builder = new CompatAlertDialog.Builder(builderActivity, R.style.Theme_Drive_V2_Dialog_NoTitleBar);

    // The builder's params are filled in directly: title, the custom view, then the cancel and
    // share buttons, each with a listener carrying the callback key.
    builder.params.title = builder.params.context.getText(R.string.title_share_files);
    CompatAlertDialog dialog;
    builder.params.view = dialogView;

    AclFixerCancelListener callback = new AclFixerCancelListener(this, callbackKey);

    builder.params.negativeButtonText = builder.params.context.getText(R.string.cancel);
    builder.params.negativeButtonListener = callback;

    AclFixerConfirmListener callback1 = new AclFixerConfirmListener(this, callbackKey);

    builder.params.positiveButtonText = builder.params.context.getText(R.string.share_share_button);
    builder.params.positiveButtonListener = callback1;

    dialog = builder.create();
    // FLAG_ALT_FOCUSABLE_IM
    dialog.getWindow().setFlags(131072, 131072);
    // Attached before the dialog is returned, so the listener runs when the dialog is first shown.
    dialog.setOnShowListener(new ButtonBarStackingListener(dialog));
    return dialog;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    AclFixerManager controller = this.controller;
    String callbackKey = this.getArguments().getString("callbackKey");
    // Cancelling drops the request registered under this fragment's key, so it no longer waits in
    // the manager.
    DiscussionAclFixerDialogFragment.AclFixRequest removed = controller.pendingFixes.remove(callbackKey);
  }

  @Override
  protected void inject(Activity activity) {
    // Fills the injected fields, including controller, from the FragmentInjector component
    // obtained from the host activity.
    ComponentUtils.getComponent(FragmentInjector.class, activity).inject(this);
  }

  /**
   * Spinner adapter for access roles whose closed view and drop-down rows both get their label
   * from setRoleText instead of the item's default text. The spinner_view layout must have a
   * TextView as its root, because both overrides cast the inflated view.
   */
  public static final class AccessRoleAdapter extends ArrayAdapter<DriveACLAccessRole> {

    public AccessRoleAdapter(Context context, List<DriveACLAccessRole> options) {
      super(context, R.layout.spinner_view, options);
    }

    /**
     * Only writers and commenters have a label; any other role throws, so only those two roles can
     * be offered.
     */
    private static void setRoleText(DriveACLAccessRole role, TextView textView) {
      switch (role) {
        case WRITER:
          textView.setText(R.string.make_collaborators);
          break;
        case COMMENTER:
          textView.setText(R.string.make_viewers);
          break;
        default:
          String valueOf = String.valueOf(role);
          // The builder capacity of 42 is the length of the literal prefix "Disallowed access role
          // in ACL fix option: ".
          throw new AssertionError(new StringBuilder(42 + String.valueOf(valueOf).length()).append("Disallowed access role in ACL fix option: ").append(valueOf).toString());
      }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      TextView dropDownView = (TextView) super.getDropDownView(position, convertView, parent);
      setRoleText(getItem(position), dropDownView);
      return dropDownView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      TextView view = (TextView) super.getView(position, convertView, parent);
      setRoleText(getItem(position), view);
      return view;
    }
  }

  /**
   * A pending fix kept in the manager's pendingFixes map under a callback key; it holds the
   * manager, the activity and a Runnable named onFixed.
   */
  public static final class AclFixRequest {
    public final AclFixerManager controller;
    public Activity activity;
    public final Runnable onFixed;

    public AclFixRequest(AclFixerManager controller, Activity activity, Runnable onFixed) {
      this.controller = controller;
      this.activity = activity;
      this.onFixed = onFixed;
    }

    /**
     * Each validation failure reports through the AclFixerCallback and returns before any network
     * work starts. On success, the result arrives later through the VoidCallback that wraps that
     * callback.
     */
    public final void fixAcl(DriveACLFixOption option, DriveACLAccessRole role) {
      DriveACLFixer aclFixer = controller.aclFixer;
      // The only file id sent is the resource id of the manager's current document entry, and it
      // is checked for null before the one-element immutable list is built.
      Object[] objectArray = {controller.documentHolder.entry.getResourceId()};
      for (int i = 0; i <= 0; i++) {
        ArrayUtils2.checkElementNotNull(objectArray[0], 0);
      }
      RegularImmutableList<String> documentIds = new RegularImmutableList<String>(objectArray, 1);
      DriveACLFixer.ResultCallback callback = new AclFixerCallback(this);

      if (documentIds.isEmpty()) {
        callback.onFailure(DriveACLFixer.ACLErrorType.INVALID_DRIVE_IDS, null);
        return;
      }

      DriveACLFixOptionType fixOptionType = option.type;
      if (fixOptionType == null) {
        callback.onFailure(DriveACLFixer.ACLErrorType.INVALID_FIX_OPTION, null);
        return;
      }

      List<String> emailAddresses = option.fixableEmailAddresses;

      // Only ADD_COLLABORATORS requires recipients; other option types may pass a null or empty
      // email list.
      if (fixOptionType == DriveACLFixOptionType.ADD_COLLABORATORS && (emailAddresses == null || emailAddresses.isEmpty())) {
        callback.onFailure(DriveACLFixer.ACLErrorType.INVALID_EMAIL_RECIPIENTS, null);
        return;
      }


      FixPermissionsRequest fixPermissionsRequest = new FixPermissionsRequest();
      // The request carries the API values of the option type and role, not the enum constants.
      fixPermissionsRequest.fixOptionType = fixOptionType.apiValue;
      fixPermissionsRequest.recipientEmailAddresses = emailAddresses;
      fixPermissionsRequest.fileIds = documentIds;
      fixPermissionsRequest.role = role.apiValue;

      DriveService service = aclFixer.componentBuilder.getFixer();
      Context context = aclFixer.activity;
      Account account = aclFixer.account;
      DriveService.Callback callback1 = new VoidCallback(callback);

      DriveRequestQueue driveRequestQueue = service.requestQueue;
      // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
      NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();

      // With no active network, or a network that is not connected, the error callback is invoked
      // at once and no request is built or queued.
      if (info == null || !info.isConnected()) {
        callback1.onError(3, null);
        return;
      }

      AccessCheckTask checkTask = new AccessCheckTask(context);
      OAuthScope driveScope = OAuthScope.DRIVE;
      FixPermissionsCall accessCheck = new FixPermissionsCall(service, fixPermissionsRequest, callback1);
      // The AuthTask is an inner-class instance of checkTask, given the account, its name, the
      // Drive scope and the FixPermissionsCall to run.
      AccessCheckTask.AuthTask checkAsyncTask = checkTask.new AuthTask(account, account.name, driveScope, accessCheck);


      // Runs asynchronously, so fixAcl returns before the permission change completes.
      checkAsyncTask.execute(new Void[0]);
    }
  }
}
