/*
 * Single-method interface for anything with a no-argument refresh call.
 */
package unnamed;

public interface Refreshable {
  void refresh();
}
