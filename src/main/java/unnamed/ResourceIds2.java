/*
 * Constant tables for a styleable attribute array. styleableIds lists ten attribute resource ids,
 * and each indexN gives one attribute's position within it, so styleableIds[index4] is the fifth
 * entry.
 */
package unnamed;

public final class ResourceIds2 {

    public static final class StyleableIds {
        public static final int[] styleableIds = {
            2130772284, 2130772285, 2130772286, 2130772287, 2130772288,
            2130772289, 2130772290, 2130772291, 2130772292, 2130772293
        };
        public static final int index1 = 1;
        public static final int index3 = 3;
        public static final int index5 = 5;
        public static final int index7 = 7;
        public static final int index9 = 9;
        public static int counter;
        public static final int index2 = 2;
        public static final int index4 = 4;
        public static final int index6 = 6;
        public static final int index8 = 8;
    }
}
