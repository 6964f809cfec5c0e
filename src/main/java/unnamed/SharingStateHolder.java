/*
 * Gives access to the sharing state as an ActivityAdapter, plus a way to reset it.
 */
package unnamed;

public interface SharingStateHolder {
    ActivityAdapter getSharingState();

    void reset();
}
