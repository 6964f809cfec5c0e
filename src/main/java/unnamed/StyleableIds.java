/*
 * Constants for reading styled attributes: two arrays of attribute ids, index values into them,
 * and zero defaults. Each index is a valid position within these arrays.
 */
package unnamed;

/**
 * Styleable resource IDs.
 */
public final class StyleableIds {
    public static final class Styleable {

        public static final int[] firstAttrs = {
                2130772015, 2130772016};
        public static final int firstIndex = 1;
        public static final int firstDefault = 0;
        public static final int[] secondAttrs = {
                2130772426, 2130772427, 2130772428, 2130772429};
        public static final int secondIndex = 1;
        public static final int secondDefault = 0;
        public static final int thirdIndex = 3;
        public static final int fourthIndex = 2;
    }
}
