/*
 * Checked exception, created with or without a detail message.
 */
package unnamed;

public final class EntryException extends Exception {

  public EntryException() {
  }

  public EntryException(String msg) {
    super(msg);
  }
}
