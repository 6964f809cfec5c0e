/*
 * Publishes one shared DefaultSharedInstanceHolder as the interface constant INSTANCE.
 */
package unnamed;

public interface SharedInstanceHolder {

  /**
   * Shared default instance.
   */
  SharedInstanceHolder INSTANCE = new DefaultSharedInstanceHolder();
}
