/*
 * Shows a single-choice dialog of link-sharing roles taken from the registry's options for
 * SharingMode.MANAGE_VISITORS. It preselects the role whose ordinal is given in the arguments, or
 * the saved selection after recreation. Choice, confirm and cancel are handled by separate
 * listener objects that receive this fragment; selectedRole is the state they share, and the
 * confirm listener is also given the original role.
 */
package com.google.android.apps.docs.sharing;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.sharing.theming.SharingMode;
import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ComponentHolder;
import unnamed.DialogBuilder;
import unnamed.HostActivity;
import unnamed.ImmutableList;
import unnamed.LinkSharingManager;
import unnamed.ListenerRegistry;
import unnamed.Provider;
import unnamed.RoleCancelListener;
import unnamed.RoleChoiceListener;
import unnamed.RoleConfirmListener;
import unnamed.RoleOptions;
import unnamed.SharingDialogVisitor;

/**
 * Dialog fragment to choose roles from available roles for link sharing.
 */
public class LinkSharingRoleDialogFragment extends DaggerDialogFragment {

  @Inject
  public LinkSharingManager roleChanger;
  @Inject
  public Provider<ListenerRegistry> resultRegistryProvider;

  /**
   * Current choice; saved by ordinal in onSaveInstanceState and read back in onCreateDialog.
   */
  public AclType.CombinedRole selectedRole;

  /**
   * Maps ordinals stored in bundles back to roles, so any stored ordinal must be within the enum's
   * range.
   */
  private AclType.CombinedRole[] roles = AclType.CombinedRole.values();

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    ImmutableList<RoleOptions> options =
        resultRegistryProvider.get().getRoleOptions(SharingMode.MANAGE_VISITORS);
    // Descriptions and roles are filled in the same loop, so list item i in the dialog corresponds
    // to roleRanks.get(i).
    String[] optionDescriptions = new String[options.size()];
    List roleRanks = new ArrayList();
    for (int i = 0; i < options.size(); i++) {
      optionDescriptions[i] = getResources().getString(options.get(i).getDefaultRank());
      roleRanks.add(options.get(i).getCombinedRole());
    }

    AclType.CombinedRole originalRole = roles[getArguments().getInt("original_role")];
    selectedRole =
        savedInstanceState != null
            ? roles[savedInstanceState.getInt("selected_role")]
            : originalRole;

    // Gives -1 when the selected role is not among the offered options.
    int selectedOption = roleRanks.indexOf(selectedRole);
    HostActivity hostActivity;
    if (this.mHost == null) {
      hostActivity = null;
    } else {
      hostActivity = (HostActivity) this.mHost.activity;
    }
    return new DialogBuilder(hostActivity)
        .setTitle(getArguments().getCharSequence("title"))
        .setSingleChoiceItems(optionDescriptions, selectedOption, new RoleChoiceListener(this, roleRanks))
        .setPositiveButton(17039370, new RoleConfirmListener(this, originalRole))
        .setNegativeButton(17039360, new RoleCancelListener(this))
        .create();
  }

  @Override
  protected final void inject(Activity activity) {
    ((SharingDialogVisitor)
            ((ComponentHolder) activity).getComponent())
        .visit(this);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("selected_role", selectedRole.ordinal());
  }
}
