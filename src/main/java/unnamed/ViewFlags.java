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
}
