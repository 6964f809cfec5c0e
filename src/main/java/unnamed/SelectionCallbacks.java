/*
 * Provides a title, a reset call, and setting the selection from a progress reporter.
 */
package unnamed;

public interface SelectionCallbacks {
    String getTitle();

    void reset();

    void setSelection(ProgressReporter progressReporter);
}
