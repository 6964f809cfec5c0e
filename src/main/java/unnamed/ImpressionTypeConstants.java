package unnamed;

/**
 * Names of impression codes, for the developer impressions screen (it reads these fields by
 * reflection). Only codes whose meaning the app's own senders state are listed; any other code is
 * shown as unnamed.
 */
public final class ImpressionTypeConstants {
  public static final int PRINT = 78;
  public static final int DOWNLOAD = 968;
  public static final int HEARTBEAT = 1153;
  public static final int ACTIVITY_EXPAND = 1569;
  public static final int ACTIVITY_OPEN_ENTRY = 1570;
  public static final int SHARE_LINK = 1588;
  public static final int RENAME = 1591;

  private ImpressionTypeConstants() {
  }
}
