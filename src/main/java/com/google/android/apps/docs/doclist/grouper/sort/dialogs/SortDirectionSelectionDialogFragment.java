/*
 * Shows a single-choice dialog listing every SortDirection, with the direction from the fragment's
 * "currentSortDirection" argument pre-selected. Clicks go to a SortDirectionClickListener bound to
 * this fragment. Injection hands the fragment to a SortDirectionListener component looked up from
 * the host activity.
 */
package com.google.android.apps.docs.doclist.grouper.sort.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.HostActivity;
import unnamed.Provider;
import unnamed.SortDirectionClickListener;
import unnamed.SortDirectionListener;
import unnamed.SortSelectionSheetPresenter;

/**
 * Dialog fragment used for showing the sort direction options.
 *
 */
public class SortDirectionSelectionDialogFragment extends BaseDialogFragment {

  @Inject
  public Provider<SortSelectionSheetPresenter.SortSelectionListener> presenterProvider;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // Resolved from the host activity, and null when the fragment is not attached to a host.
    Context context = this.mHost == null ? null : (HostActivity) this.mHost.activity;
    int selectedIndex = -1;
    SortDirection currentSortDirection =
        (SortDirection) getArguments().getSerializable("currentSortDirection");
    // Create the list of choices based on the available sort directions
    SortDirection[] availableDirections = SortDirection.values();
    // Choices follow enum declaration order, so DESCENDING is index 0 and ASCENDING is index 1.
    // The loop records in selectedIndex where the current direction sits.
    CharSequence[] choices = new CharSequence[availableDirections.length];
    for (int i = 0; i < choices.length; i++) {
      SortDirection sortDirection = availableDirections[i];
      choices[i] = context.getString(sortDirection.labelResId);
      if (sortDirection.equals(currentSortDirection)) {
        selectedIndex = i;
      }
    }
    // A missing argument leaves currentSortDirection null, which equals no constant. selectedIndex
    // then stays -1 and dialog creation throws instead of showing nothing selected.
    boolean containsCurrentSortDirection = selectedIndex >= 0;
    if (!containsCurrentSortDirection) {
      throw new IllegalArgumentException(
          "Selected sorting direction is not included in available sorting options");
    }

    return ((DialogBuilder) (new DialogBuilder(context)
        .setTitle(2131887050))
        .setSingleChoiceItems(choices, selectedIndex,
            new SortDirectionClickListener(this)))
        .create();
  }

  @Override
  protected final void inject(Activity parentActivity) {
    ComponentUtils.getComponent(SortDirectionListener.class, parentActivity).onSortDirectionSelected(this);
  }
}
