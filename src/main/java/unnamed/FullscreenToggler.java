/*
 * Interface with one method, refresh, for objects that can be asked to update themselves.
 */
package unnamed;

public interface FullscreenToggler {
    void refresh();
}
