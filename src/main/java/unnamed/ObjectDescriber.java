package unnamed;

/**
 * A helper class for constructing a human readable string describing an object: its simple class name followed by
 * its identity hash code.
 */
public final class ObjectDescriber {
    /**
     * Writes "null" for null; otherwise the class name and identity hash in hex after '{'.
     */
    public static void appendDescription(Object obj, StringBuilder stringBuilder) {
        if (obj == null) {
            stringBuilder.append("null");
        } else {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the name is cut from the full class
            // name after its last dot.
            if (simpleName == null || simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf('.');
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            stringBuilder.append(simpleName);
            stringBuilder.append('{');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }
}
