package unnamed;

/**
 * Container class for feature flags.
 */
public final class ViewFlags {
  public static final boolean FEATURE_ALPHA = Boolean.TRUE;
  public static final boolean FEATURE_BRAVO = Boolean.TRUE;
  public static final boolean FEATURE_CHARLIE = Boolean.TRUE;
  public static final boolean FEATURE_DELTA = Boolean.TRUE;
  public static final boolean FEATURE_ECHO = Boolean.TRUE;
  public static final boolean FEATURE_FOXTROT = Boolean.TRUE;
  public static final boolean FEATURE_GOLF = Boolean.TRUE;
  public static final boolean FEATURE_HOTEL = Boolean.TRUE;

  /** Whether the show-menu action is visible. */
  public static final boolean SHOW_MENU_ENABLED = Boolean.TRUE;

  public static final boolean FEATURE_JULIETT = Boolean.FALSE;
  public static final boolean FEATURE_KILO = Boolean.TRUE;
  public static final boolean FEATURE_LIMA = Boolean.TRUE;
  public static final boolean FEATURE_MIKE = Boolean.FALSE;
  public static final boolean FEATURE_NOVEMBER = Boolean.TRUE;
  public static final boolean FEATURE_OSCAR = Boolean.TRUE;
  public static final boolean FEATURE_PAPA = Boolean.FALSE;
  public static final boolean FEATURE_QUEBEC = Boolean.FALSE;
  // The audio visualizer and effects need the record-audio permission, which the app does not ask
  // for, so both stay off.
  public static final boolean AUDIO_EFFECTS_ENABLED = Boolean.FALSE;
  public static final boolean VISUALISER_ENABLED = Boolean.FALSE;
  // Streaming a file through the binder its host passes, and previewing a content: display URI
  // when no preview URI is given.
  public static final boolean ENABLE_STREAMING = Boolean.TRUE;
  /** Whether the viewer sends its tracker events (file counts, loads). */
  public static final boolean ENABLE_TRACKING = Boolean.TRUE;
  public static final boolean ENABLE_CONTENT_PREVIEW = Boolean.TRUE;
  /** Whether the edit action is offered (the host still decides per file by giving an edit URI). */
  public static final boolean ENABLE_EDIT = Boolean.TRUE;
  /** Whether the projector sends its analytics to a tracker of its own tracking id. */
  public static final boolean analyticsEnabled = Boolean.TRUE;
  /** Whether the projector runs as the Drive app's viewer (one page-state session per file). */
  public static final boolean driveViewer = Boolean.TRUE;
  /** Whether the spreadsheet type overrides of the mime-type config may be turned on by intent. */
  public static final boolean gpaperSpreadsheets = Boolean.TRUE;
  /** Whether a service client's first file, given in the intent, is shown before the service answers. */
  public static final boolean preloadFirstFile = Boolean.TRUE;
  /** Whether the mime-type config is refreshed a minute after the projector starts. */
  public static final boolean delayedStartTask = Boolean.TRUE;
  /** Whether a spreadsheet shown again reloads the tiles of its current sheet. */
  public static final boolean ENABLE_SHEET_REFRESH = Boolean.TRUE;
}
