/*
 * Abstract tag key whose toString is its name; only classes in this package can subclass it.
 */
package unnamed;

public abstract class TagKey {

  TagKey() {}

  public abstract String getName();

  @Override
  public final String toString() {
    return getName();
  }
}
