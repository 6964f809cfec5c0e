/*
 * Immutable wrapper around a non-null string whose equality, hash and string form are exactly
 * those of the string, so two wrappers holding equal text are interchangeable as keys.
 */
package unnamed;

public final class TextValue {
    private String value;

    public TextValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.value = value;
    }

    public final boolean equals(Object object) {
        if (object instanceof TextValue) {
            TextValue textValue = (TextValue) object;
            return this.value.equals(textValue.value);
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
