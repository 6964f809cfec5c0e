// Stand-in for Firebase App Indexing's invalid-argument exception: an item property that can't be indexed.
package unnamed;

public class InvalidIndexableException extends Exception {
  public InvalidIndexableException(String message) {
    super(message);
  }
}
