package com.google.android.apps.docs.doclist.arrangement;

public enum ArrangementMode {
  /** Arrangement modes. */
  LIST(ArrangementCategory.LIST, "listMode", 2131886617, 0),
  GRID(ArrangementCategory.GRID, "gridMode", 2131886616, 1),

  /** The photos mode. */
  PHOTOS_GRID(ArrangementCategory.GRID, null, -1, 3),

  /** The devices mode. */
  DEVICES_GRID(ArrangementCategory.GRID, null, -1, 4),
  ;

  private static ArrangementMode[] modes = {LIST, GRID, PHOTOS_GRID, DEVICES_GRID};

  public final ArrangementCategory category;
  public final String labelKey;
  public final int titleResId;
  public final int modeId;

  ArrangementMode(ArrangementCategory category, String labelKey, int titleResId, int modeId) {
    this.category = category;
    this.labelKey = labelKey;
    this.titleResId = titleResId;
    this.modeId = modeId;
  }

  /**
   * Find the mode for an arrangement mode id.
   *
   * @param modeId the arrangement mode id
   * @return the arrangement mode or {@code null} if the mode id isn't found
   */
  public static ArrangementMode fromId(int modeId) {
    // Mode ids are not contiguous: 2 is unused, so an incoming 2 falls through to null. Callers
    // must handle null for any unknown id.
    if (modeId == LIST.modeId) {
      return LIST;
    }

    if (modeId == GRID.modeId) {
      return GRID;
    }

    if (modeId == PHOTOS_GRID.modeId) {
      return PHOTOS_GRID;
    }

    if (modeId == DEVICES_GRID.modeId) {
      return DEVICES_GRID;
    }

    return null;
  }

  /** Categories of arrangement modes. */
  public enum ArrangementCategory {
    LIST,
    GRID;

    private static ArrangementCategory[] categories = {LIST, GRID};
  }
}
