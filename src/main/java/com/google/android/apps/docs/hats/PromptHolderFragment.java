/*
 * Inflates the HaTS prompt layout into a container of the host activity and wires its parentLayout
 * group into the injected ViewHierarchyHolder. The holder receives the group as parentGroup and
 * has its layout and hierarchy listeners attached to it, so inject must run before onCreateView.
 */
package com.google.android.apps.docs.hats;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.R;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.HatsFragmentComponent;
import unnamed.HostActivity;
import unnamed.ViewHierarchyHolder;

/**
 * Fragment that inflates the HaTS prompt holder layout into the host activity and hands its
 * container to the injected {@link ViewHierarchyHolder}.
 */
public class PromptHolderFragment extends DaggerFragment {
  @Inject public ViewHierarchyHolder layoutHelper;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Stays null when the fragment has no host or the found view is not a ViewGroup, and the
    // layout is then inflated unattached.
    ViewGroup owner = null;
    HostActivity hostActivity = mHost == null ? null : (HostActivity) mHost.activity;
    if (hostActivity != null) {
      View contentView = hostActivity.findViewById(2131690443);
      if ((contentView instanceof ViewGroup)) {
        owner = ((ViewGroup) contentView);
      }
    }

    // With an owner the layout is attached to it and the owner is returned.
    View promptScrollViewX0 = inflater.inflate(2130968799, owner);
    // Forces the inflated view visible, whatever visibility the layout declares.
    promptScrollViewX0.setVisibility(View.VISIBLE);

    // With an owner, this searches the whole owner, so the first parentLayout found there is used.
    ViewGroup promptContainer = (ViewGroup) promptScrollViewX0.findViewById(R.id.parentLayout);
    layoutHelper.parentGroup = promptContainer;
    // The layout listener is optional and added only when present, while the hierarchy listener is
    // set unconditionally.
    if (layoutHelper.layoutChangeListener != null) {
      promptContainer.addOnLayoutChangeListener(layoutHelper.layoutChangeListener);
    }
    // setOnHierarchyChangeListener holds a single listener, so this replaces any earlier one on
    // the container.
    promptContainer.setOnHierarchyChangeListener(layoutHelper.hierarchyListener);
    // Returns whatever inflate returned: the owner container when one was found, otherwise the
    // layout root.
    return promptScrollViewX0;
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(HatsFragmentComponent.class, activity)
        .injectPromptHolder(this);
  }
}
