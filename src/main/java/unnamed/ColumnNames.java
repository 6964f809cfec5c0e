package unnamed;

/** Names of spreadsheet columns: A to Z, then AA to AZ, BA and so on. */
public final class ColumnNames {
  private ColumnNames() {}

  /** The name of the column at this zero-based index: 0 is "A", 25 is "Z", 26 is "AA". */
  public static String fromIndex(int index) {
    StringBuilder name = new StringBuilder();
    int n = index + 1;
    while (n > 0) {
      int digit = (n - 1) % 26;
      name.insert(0, (char) ('A' + digit));
      n = (n - 1) / 26;
    }
    return name.toString();
  }
}
