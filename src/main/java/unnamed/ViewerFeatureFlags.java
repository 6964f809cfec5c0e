package unnamed;

/**
 * Compile-time feature switches.
 */
public final class ViewerFeatureFlags {
    /**
     * Values are unboxed to compile-time constants, so code guarded by a false flag can be dropped
     * and flipping one needs a rebuild.
     */
    public static final boolean flagA = Boolean.FALSE;
    public static final boolean flagB = Boolean.FALSE;
    public static final boolean flagC = Boolean.FALSE;
    public static final boolean flagD = Boolean.FALSE;
    public static final boolean flagE = Boolean.FALSE;
    public static final boolean flagF = Boolean.FALSE;
    public static final boolean flagG = Boolean.FALSE;
    public static final boolean flagH = Boolean.FALSE;
    public static final boolean flagI = Boolean.FALSE;
    public static final boolean flagJ = Boolean.FALSE;
    public static final boolean flagK = Boolean.FALSE;
    /**
     * One of only two switches that start enabled; the other is flagU.
     */
    public static final boolean flagL = Boolean.TRUE;
    public static final boolean flagM = Boolean.FALSE;
    public static final boolean flagN = Boolean.FALSE;
    public static final boolean flagO = Boolean.FALSE;
    public static final boolean flagP = Boolean.FALSE;
    public static final boolean flagQ = Boolean.FALSE;
    public static final boolean flagR = Boolean.FALSE;
    public static final boolean flagS = Boolean.FALSE;
    public static final boolean flagT = Boolean.FALSE;
    public static final boolean flagU = Boolean.TRUE;
    public static final boolean flagV = Boolean.FALSE;
    public static final boolean flagW = Boolean.FALSE;
    public static final boolean flagX = Boolean.FALSE;
    public static final boolean flagY = Boolean.FALSE;
    public static final boolean flagZ = Boolean.FALSE;

    public static final boolean flagUpperA = Boolean.FALSE;
    public static final boolean flagUpperB = Boolean.FALSE;
    /**
     * Unlike the rest this one is not final, so it can change at run time and is not a
     * compile-time constant.
     */
    public static boolean flagUpperC = Boolean.FALSE;
    public static final boolean flagUpperD = Boolean.FALSE;

    /*
     * The viewer's named switches. Each is off unless a developer build turns it on.
     */
    /** Shows discussions over images. */
    public static boolean discussions;
    /** Draws large images as tiles in a mosaic. */
    public static boolean mosaicTiling;
    /** Offers the annotations action on files. */
    public static boolean annotationsEnabled;
    /** Skips making an index page for spreadsheets that have none. */
    public static boolean skipSpreadsheetIndex;
    /** Logs zoom and scroll details. */
    public static boolean DEBUG;
    /** Test hook: searching a document for "crash" destroys it once. */
    public static boolean crashTestEnabled;

    /** Logs the film strip's scroll positions. */
    public static boolean logScrolling;
    /** Colours the comment views to show their bounds. */
    public static boolean debugColors;
    /** Logs the details of each impression. */
    public static boolean logDetails;
    /** Logs the body of failed HTTP responses. */
    public static boolean logErrorResponses;
    /** Waits for a page to be shown before loading it. */
    public static boolean deferPageLoading;
    /** Plays media straight from its URI rather than through the local HTTPS proxy. */
    public static boolean disableHttpsProxy;
    /** Starts the film strip at half scale. */
    public static boolean slowScroller;
    /** Logs and draws the film strip's zoom. */
    public static boolean debugZoom;
    /** Jumps to a new film strip position without animating. */
    public static boolean disableAnimatePosition;
    /** Keeps the action button shown in full screen. */
    public static boolean alwaysShowFab;
    /** Sends the password of a password-protected link and reports 403 as forbidden. */
    public static boolean enablePasswordAuth;
}
