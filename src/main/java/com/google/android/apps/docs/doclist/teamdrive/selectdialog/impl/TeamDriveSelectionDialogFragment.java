/*
 * Shows a dialog in which the user picks a team drive from a list. onCreateDialog wraps the host
 * activity in a themed context, picks a builder variant by screen size and inflates a custom
 * title. The list view comes from an injected optional factory, is created in fixed selection mode
 * with this fragment's selection listener, and is placed inside the inflated content layout.
 * inject(Activity) fills both injected fields from the activity's component through the nested
 * Injector interface.
 */
package com.google.android.apps.docs.doclist.teamdrive.selectdialog.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;

import javax.inject.Inject;

import unnamed.ClassNameStrippingAccessibilityDelegate;
import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.DropActionHandler;
import unnamed.FixedViewModeQuerier;
import unnamed.HostActivity;
import unnamed.TeamDriveItemTag;
import unnamed.NoOpEntryCheck;
import unnamed.NoOpViewModeListener;
import unnamed.Optional;
import unnamed.TeamDriveDialogManager;
import unnamed.TeamDriveListFactory;
import unnamed.TeamDriveSelectionListener;
import unnamed.TeamDriveSelectionShowListener;
import unnamed.Views;

public class TeamDriveSelectionDialogFragment
  extends BaseDialogFragment
{
  @Inject
  public Optional<TeamDriveListFactory> adapterProvider;
  /**
   * Passed to the list factory as its entry check, and a no-op by default.
   */
  private DropActionHandler dataSource = new NoOpEntryCheck();
  @Inject
  public TeamDriveDialogManager selectionHelper;
  /**
   * Bound to this fragment and handed to the list factory, so item picks report back here.
   */
  private TeamDriveItemTag.ItemCallback selectionListener = new TeamDriveSelectionListener(this);
  private TeamDriveListFactory.ViewBundle adapterHolder;
  
  @Override
  public final Dialog onCreateDialog(Bundle bundle)
  {
    HostActivity hostActivity = null;
    if (mHost != null) {
      hostActivity = (HostActivity) mHost.activity;
    }
    Context context = new ContextThemeWrapper(hostActivity, 2131951818);
    LayoutInflater inflater = LayoutInflater.from(context);
    Resources resources = context.getResources();
    // Large screens and tablets get the non-fullscreen builder variant.
    boolean isTablet;
    // The low four bits of screenLayout hold the size class, and a value above 3 means
    // extra-large. Otherwise a layout that is large or smaller still counts when its smallest
    // width is at least 600dp.
    if ((resources.getConfiguration().screenLayout & 0xF) > 3)
    {
      isTablet = true;
    }
    else
    {
      Configuration configuration = resources.getConfiguration();
      isTablet = (configuration.screenLayout & 0xF) <= 3 && configuration.smallestScreenWidthDp >= 600;
    }
    DialogBuilder builder = new DialogBuilder(context, !isTablet);
    View titleView = inflater.inflate(2130968938, null);
    builder.setCustomTitle(titleView);
    // Without a factory there is nothing to list, so the fragment dismisses itself and still
    // returns a built dialog that holds only the title.
    if (!adapterProvider.isPresent())
    {
      dismiss();
      return builder.create();
    }
    titleView.setAccessibilityDelegate(new ClassNameStrippingAccessibilityDelegate());
    View contentView = inflater.inflate(2130968939, null);
    ViewGroup container = (ViewGroup) Views.findView(contentView, 2131690458);
    // The returned holder is kept in a field. Its root view is added to the container, and its
    // controller gets a listener that does nothing.
    this.adapterHolder = adapterProvider.get().createView(container, false, this.dataSource, this.selectionListener, null, new FixedViewModeQuerier(DocListViewModeQuerier.ViewMode.SELECTION));
    container.addView(this.adapterHolder.rootView);
    this.adapterHolder.controller.addListener(new NoOpViewModeListener());
    builder.setView(contentView);
    builder.onShowListener = new TeamDriveSelectionShowListener(this, titleView);
    builder.setCancelable(true);
    AlertDialog dialog = builder.create();
    // Back cancels the dialog, but touches outside it do not.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
  
  @Override
  protected final void inject(Activity activity)
  {
    ComponentUtils.getComponent(TeamDriveSelectionDialogFragment.Injector.class, activity).inject(this);
  }
  
  public static abstract interface Injector
  {
    public abstract void inject(TeamDriveSelectionDialogFragment fragment);
  }
}
