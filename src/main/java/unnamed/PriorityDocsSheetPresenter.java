/*
 * Builds the bottom sheet that lists an entry's action item sections and restores it after
 * recreation. showSheet fills a new sheet fragment and replaces any sheet shown under the same
 * tag. populateSheet records the entry's spec, which onSaveInstanceState writes to the bundle. In
 * onCreate, a saved spec plus a surviving sheet fragment cause the entry to be looked up again
 * asynchronously and the sheet to be refilled. The constructor registers the presenter for
 * lifecycle callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.docs.common.actionsheets.SheetBuilder;
import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.entry.ResourceSpec;

import javax.inject.Inject;

/**
 * Presenter for the Priority Docs bottom sheet.
 */
public final class PriorityDocsSheetPresenter implements LifecycleListener.CreateListener, LifecycleListener.SaveInstanceStateListener {

  private AsyncTaskRunner dialogHost;
  private FeatureChecker entryBuilder;
  public final HostActivity activity;
  /**
   * Null until a sheet is populated; saving before then writes null, which onCreate ignores.
   */
  private ResourceSpec resourceSpec = null;
  public final PriorityDocsOpener promoListener;

  @Inject
  public PriorityDocsSheetPresenter(AsyncTaskRunner bottomSheetController,
      FeatureChecker stickyBannerManager, HostActivity hostActivity, LifecycleHost lifecycle,
      PriorityDocsOpener actionListener) {
    this.dialogHost = bottomSheetController;
    this.entryBuilder = stickyBannerManager;
    this.activity = hostActivity;
    this.promoListener = actionListener;
    lifecycle.addListener(this);
  }

  private void addSection(SheetBuilder sheet, LegacyEntry entry, int mode) {
    // Finds the first label among the entry's categories for this action item type. If there is
    // one, a row is added with the type's label resource, its count, and an action that opens the
    // document for that label.
    ActionItemSummary summary =
        ActionItemSummary.firstLabelOfType(entry.getCategories(), mode);
    // Skip adding section for sections without label.
    if (summary.second.isPresent()) {
      int resourceId = ActionItemResources.actionItemLabelRes(mode, entryBuilder);
      int count = summary.first.intValue();

      Runnable action = new SheetActionRunnable(this, entry, summary, mode);
      SheetItem.Builder builder = SheetItem.builder();
      builder.titleRes = resourceId;
      builder.count = count;
      builder.action = action;
      SheetItem sheetItem = builder.build();

      sheet.items.add(sheetItem);
      // Advanced once for each row actually added.
      sheet.selectedPosition++;
    }
  }

  @Override
  public final void onCreate(Bundle bundle)
  {
    if (bundle != null) {
      ResourceSpec spec = (ResourceSpec) bundle.getParcelable("priority_docs_sheet_resource_spec");
      if (spec != null) {
        SheetFragment host = (SheetFragment) activity.fragments.host.fragmentManager.findFragmentByTag("PRIORITY_DOCS_SHEET_FRAGMENT");
        if (host != null) {
          AsyncTaskRunner dialogController = dialogHost;
          PriorityDocsSheetCallback callback = new PriorityDocsSheetCallback(this, spec, host);
          boolean distinctThread;
          // The flag passed to execute is true unless touch exploration is enabled.
          if (!AccessibilityUtils.isTouchExplorationEnabled(dialogController.context)) {
            distinctThread = true;
          } else {
            distinctThread = false;
          }
          dialogController.execute(callback, distinctThread);
        }
      }
    }
  }

  final void populateSheet(SheetFragment sheetFragment, LegacyEntry entry) {
    resourceSpec = entry.getSpec();
    sheetFragment.setContentView(LayoutInflater.from(activity).inflate(R.layout.priority_docs_sheet_header, null,
        false));
    SheetBuilder sheet = new SheetBuilder(activity);
    sheet.paddingEnabled = false;
    // Sections appear in type order 2, 0, 1, and a type without a label adds no row.
    addSection(sheet, entry, 2);
    addSection(sheet, entry, 0);
    addSection(sheet, entry, 1);
    RecyclerView view = sheet.build();
    sheetFragment.setFooterView(view);
    // The fragment keeps the built list, and its scroll view, when present, uses the list for
    // sizing.
    sheetFragment.recyclerView = view;
    if (sheetFragment.scrollView != null) {
      sheetFragment.scrollView.setRecyclerViewForSizing(view);
    }
  }

  public final void showSheet(LegacyEntry entry) {
    SheetFragment sheet = new SheetFragment();
    populateSheet(sheet, entry);
    // The new sheet is filled first; any sheet fragment already under the tag is dismissed before
    // the new one is shown.
    Fragment dialog1 = activity.fragments.host.fragmentManager.findFragmentByTag("PRIORITY_DOCS_SHEET_FRAGMENT");
    if ((dialog1 instanceof SheetFragment)) {
      ((SheetFragment) dialog1).dismiss();
    }
    sheet.show(activity.fragments.host.fragmentManager, "PRIORITY_DOCS_SHEET_FRAGMENT");
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle)
  {
    bundle.putParcelable("priority_docs_sheet_resource_spec", resourceSpec);
  }
}
