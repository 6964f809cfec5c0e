/*
 * Holds a styleable attribute array with one resource ID, plus a mutable static int field.
 */
package unnamed;

public final class ViewAttrs {

    public static final class Styleable {
        public static final int[] attrs = {2130772228};
        public static int styleFlag;
    }
}
