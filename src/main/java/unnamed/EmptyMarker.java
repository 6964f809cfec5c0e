/*
 * Holds no state; the byte-taking constructor only delegates to the public one.
 */
package unnamed;

public final class EmptyMarker {
  public EmptyMarker() {}

  EmptyMarker(byte b) {
    this();
  }
}
