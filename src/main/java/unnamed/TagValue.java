/*
 * Abstract tag value whose toString is its value; only classes in this package can subclass it.
 */
package unnamed;

public abstract class TagValue {
  TagValue() {}

  public abstract String getValue();

  @Override
  public final String toString() {
    return getValue();
  }
}
