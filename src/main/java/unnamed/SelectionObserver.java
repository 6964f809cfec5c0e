/*
 * Moves the selection highlight when the selected key changes. It clears the overlays on all four
 * section views for the old selection, then puts a HighlightDrawable on the view that shows the
 * new key's section. Each step acts only when its key belongs to the sheet currently shown.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;

public final class SelectionObserver implements Observable.Observer {
  private SheetSectionsView sectionsView;

  public SelectionObserver(SheetSectionsView sectionsView2) {
    sectionsView = sectionsView2;
  }

  @Override
  public final void onChanged(Object oldVal, Object newVal) {
    SheetTileKey oldKey = (SheetTileKey) oldVal;
    SheetTileKey newKey = (SheetTileKey) newVal;
        // All four views are cleared, not only the old key's section, so no stale highlight
        // remains.
        if ((oldKey != null) && (sectionsView.currentSheet != null) &&  (sectionsView.currentSheet.index == oldKey.sheetId)) {
          sectionsView.contentSheetView.getSheetView().setOverlay(null);
          sectionsView.frozenSheetView.getSheetView().setOverlay(null);
          sectionsView.frozenRowsSheetView.getSheetView().setOverlay(null);
          sectionsView.frozenColsSheetView.getSheetView().setOverlay(null);
        }
        // A null new key, or a key for another sheet, adds no highlight.
        if ((newKey != null) && (sectionsView.currentSheet != null) &&
            (sectionsView.currentSheet.index == newKey.sheetId)) {
          // Cases follow the ordinal order of the sheet sections.
          switch (newKey.sections.ordinal()) {
            // Section ordinals map 0 to the frozen corner, 1 to frozen rows, 2 to frozen columns
            // and 3 to the scrolling content.
            case 0:
              sectionsView.frozenSheetView.getSheetView().setOverlay(new HighlightDrawable(newKey));
              break;
            case 1:
              sectionsView.frozenRowsSheetView.getSheetView().setOverlay(new HighlightDrawable(newKey));
              break;
            case 2:
              sectionsView.frozenColsSheetView.getSheetView().setOverlay(new HighlightDrawable(newKey));
              break;
            case 3:
              sectionsView.contentSheetView.getSheetView().setOverlay(new HighlightDrawable(newKey));
              break;
            default:
              break;
          }
        }
    }

  @Override
  public final String toString() {
    return "SheetSectionsView#selectionObserver";
  }
}
