/*
 * Main-thread step that runs after a sheet document loads. It binds the new SheetManager and
 * SheetCellResolver into the fragment's selector controller and tab bar, and wires both to one
 * fresh SelectedIndexHolder. It then selects sheet 0 and marks the viewer ready.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetTabBarView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetViewContainerView;

final class SheetDisplayUpdater implements Runnable
{
  private SheetManager sheetModel;
  private SheetCellResolver tileBoard;
  private SheetLoaderTask loader;

  SheetDisplayUpdater(SheetLoaderTask loader, SheetManager sheetModel, SheetCellResolver tileBoard)
  {
    this.loader = loader;
    this.sheetModel = sheetModel;
    this.tileBoard = tileBoard;
  }

  @Override
  public final void run()
  {
    // renderState is null after the fragment's destroyView, and in that case the loaded data is
    // dropped.
    if (loader.fragment.renderState != null)
    {
      SheetSelectorController sheetSelectorController = loader.fragment.renderState;
      SheetTabBarView sheetTabBarView = loader.fragment.tabBar;
      SheetViewContainerView sheetViewContainerView = loader.fragment.viewContainer;
      SheetSectionsView sheetSectionsView = loader.fragment.sectionsView;
      SheetManager sheetModel = this.sheetModel;
      SheetCellResolver sheetCellResolver = tileBoard;
      sheetSelectorController.sheetContainer = sheetViewContainerView;
      if (sheetSelectorController.sheetTabs != null)
      {
        // Detaching from the previous holder before replacing it stops an earlier load from still
        // notifying this controller.
        sheetSelectorController.sheetTabs.selected.removeObserver(sheetSelectorController.activeSheetObservable);
      }
      sheetSelectorController.sheetTabs = new SelectedIndexHolder();
      sheetSelectorController.sheetData = sheetModel;
      SelectedIndexHolder selectedIndexHolder = sheetSelectorController.sheetTabs;
      selectedIndexHolder.selected.addObserver(sheetSelectorController.activeSheetObservable);
      sheetTabBarView.sheetStates = sheetModel;
      if (sheetTabBarView.selectionState != null)
      {
        sheetTabBarView.selectionState.selected.removeObserver(sheetTabBarView.selectionListener);
      }
      sheetTabBarView.selectionState = selectedIndexHolder;
      // The tab bar and the controller observe the same holder, so one selection change reaches
      // both.
      selectedIndexHolder.selected.addObserver(sheetTabBarView.selectionListener);
      sheetTabBarView.updateTabs();
      sheetSelectorController.sectionsView = sheetSectionsView;
      sheetSelectorController.cellResolver = sheetCellResolver;
      // The holder starts at -1, so selecting 0 changes the value at a point where both observers,
      // the resolver and the sections view are already set.
      sheetSelectorController.sheetTabs.select(0);
      // Only VIEW_CREATED advances to VIEW_READY; any other state, ERROR included, is left as it
      // is.
      if (loader.fragment.viewState.value == Viewer.ViewState.VIEW_CREATED)
      {
        loader.fragment.viewState.set(Viewer.ViewState.VIEW_READY);
      }
    }
  }
}
