/*
 * Interface that adds nothing to EntryFields, so any DocEntry is used through the EntryFields
 * methods.
 */
package unnamed;

public interface DocEntry extends EntryFields {
}
