/*
 * A contract for objects that report whether they are active and can be refreshed.
 */
package unnamed;

public interface Refreshable4 {
  boolean isActive();
  void refresh();
}
