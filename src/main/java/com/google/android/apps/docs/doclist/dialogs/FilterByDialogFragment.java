/*
 * Single-choice dialog for picking an entries filter. show() stores the current filter and the
 * available filters in the arguments as Serializables. onCreateDialog reads them back, labels each
 * filter with the string resource from getOrder(), marks the current filter as checked, and hands
 * the list to FilterByClickListener to handle a click. The injected FilterSelectionListener has
 * one method that receives an EntriesFilter.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.DialogFragmentInjector;
import unnamed.EntriesFilter;
import unnamed.FilterByClickListener;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.ImmutableList;

/**
 * Display filter by dialog.
 */
public class FilterByDialogFragment extends BaseDialogFragment {

  public interface FilterSelectionListener {

    void onFilterSelected(EntriesFilter entriesFilter);
  }

  @Inject
  public FilterSelectionListener filterSelectionListener;

  /**
   * Show a modal filter by dialog.
   *
   * @param fragmentManager The fragment manager
   * @param currentFilter The currently selected filter.
   * @param filters A list of {@code EntriesFilter}s from which this user
   *        can select.
   */
  public static void show(
      FragmentManager2 fragmentManager, EntriesFilter currentFilter,
      ImmutableList<? extends EntriesFilter> filters) {
    // Only the current filter is null-checked; the list is stored as given, and onCreateDialog
    // later iterates it.
    if (currentFilter == null) {
      throw new NullPointerException();
    }
    FilterByDialogFragment dialog = new FilterByDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("currentFilter", currentFilter);
    bundle.putSerializable("availableFilters", filters);
    dialog.setArguments(bundle);
    dialog.show(fragmentManager, "FilterByDialogFragment");
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    HostActivity host;
    if (((Fragment) this).mHost == null) {
      host = null;
    } else {
      host = (HostActivity) ((Fragment) this).mHost.activity;
    }
    DialogBuilder builder = new DialogBuilder(host);
    builder.setTitle(2131887004);
    Bundle arguments = getArguments();
    @SuppressWarnings("unchecked") // We have to suppress here since we're passing a "Serializable".
    List<EntriesFilter> filters =
        (List<EntriesFilter>) arguments.getSerializable("availableFilters");
    EntriesFilter currentFilter = (EntriesFilter) arguments.getSerializable("currentFilter");

    // indexOf gives -1 when the current filter is not in the list, e.g. a filter missing from
    // filters, and that value is passed on as the checked item unchanged.
    int index = filters.indexOf(currentFilter);
    List<String> stringIds = new ArrayList<String>();
    for (EntriesFilter entriesFilter : filters) {
      // Labels are built in list order, so the item at position i shows filters.get(i), the same
      // list the click listener receives.
      stringIds.add(getResources().getString(entriesFilter.getOrder()));
    }

    FilterByClickListener clickListener = new FilterByClickListener(this, filters);
    // The labels, the checked index and the listener all follow the same list order, so they stay
    // aligned.
    builder.setSingleChoiceItems(stringIds.toArray(new String[0]), index, clickListener);
    return builder.create();
  }

  @Override
  protected final void inject(Activity activity) {
    DialogFragmentInjector injector =
        ComponentUtils.getComponent(DialogFragmentInjector.class, activity);
    injector.inject(this);
  }
}
