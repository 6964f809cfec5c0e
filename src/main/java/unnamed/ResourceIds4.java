/*
 * Holds a three-entry attribute id array, with the positions 0, 1 and 2 of its entries as named
 * constants.
 */
package unnamed;

public final class ResourceIds4 {
    public static final class StyleableAttrs {
        public static final int[] attributes = {2130772430, 2130772431, 2130772432};
        public static final int valueOne = 1;
        public static final int valueTwo = 2;
        public static final int valueZero = 0;
    }
}
