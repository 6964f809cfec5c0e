/*
 * Declares a descriptor, typed by T, whose only member returns the field's name.
 */
package unnamed;

public interface FieldDescriptor<T> {
    String getFieldName();
}
