/*
 * Interface for objects that expose one string label through getLabel.
 */
package unnamed;

public interface NamedValue {
    String getLabel();
}
