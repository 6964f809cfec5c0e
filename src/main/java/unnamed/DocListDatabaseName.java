package unnamed;

/**
 * Holds the on-disk name of the document list database.
 */
public final class DocListDatabaseName {
  /**
   * Filename of Doclist SQLite database
   */
  public static String databaseFileName = "DocList.db";
}
