package unnamed;

/**
 * Names for trace sections. The platform refuses section names longer than 127 characters, so
 * longer names are cut to that length.
 */
public final class TraceNames {
  private static final int MAX_SECTION_NAME_LENGTH = 127;

  private TraceNames() {
  }

  /** Returns the name, cut to the longest length a trace section accepts. */
  public static String sectionName(String name) {
    return name.length() <= MAX_SECTION_NAME_LENGTH
        ? name : name.substring(0, MAX_SECTION_NAME_LENGTH);
  }
}
