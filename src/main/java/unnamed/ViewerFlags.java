package unnamed;

/**
 * The viewer's developer switches. Each is off unless a developer build turns it on; the viewer
 * reads them as it runs.
 */
public final class ViewerFlags {
  /** Opens the viewer in its compatibility mode. */
  public static boolean compatMode;
  /** Shows the file's position in the window title. */
  public static boolean showPositionInTitle;
  /** Turns on the platform's strict mode checks. */
  public static boolean strictMode;
  /** Waits for a debugger on start. */
  public static boolean waitOnStart;
  /** Shows the add-to-drive promo even when it would not be shown. */
  public static boolean alwaysShowPromo;
  /** Shows no viewer for any file. */
  public static boolean disableViewers;
  /** Hides the fast-scroll handle of PDF pages. */
  public static boolean hideFastScroll;
  /** Keeps rendered PDF pages in a disk cache. */
  public static boolean enableDiskCache;
  /** Drops rendered page tiles when the viewer stops. */
  public static boolean releaseTilesWhenStopped;
  /** Loads only the pages on screen. */
  public static boolean loadVisiblePagesOnly;
  /** Turns off the quick first drawing of PDF pages. */
  public static boolean disableFastDraw;
  /** Logs each tiled page view. */
  public static boolean logTiledViews;
  /** Shows comment anchors on PDF pages. */
  public static boolean enableCommentAnchors;
  /** Clears spreadsheet tiles that scroll out of sight. */
  public static boolean clearTilesEnabled;
  /** Loads no neighbouring files ahead. */
  public static boolean disablePreloading;
  /** Paints each film-strip frame's background, to show its bounds. */
  public static boolean DEBUG_FRAME_BACKGROUND;
  /** Keeps only the previous and next files' viewers around the current one. */
  public static boolean ENABLE_CACHE_PREVIOUS_NEXT;
  /** Looks up the current file's authenticated URI when the feature gate turns on. */
  public static boolean ENABLE_AUTHENTICATED_URI;

  private ViewerFlags() {
  }
}
