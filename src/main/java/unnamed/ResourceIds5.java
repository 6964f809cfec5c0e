/*
 * Constant tables of attribute resource ids for two styleables, plus integer index constants.
 */
package unnamed;

public final class ResourceIds5 {

    public static final class Styleable {
        public static final int[] groupAttrs = {2130772296, 2130772297, 2130772298};
        public static final int[] itemAttrs = {2130772299};

        public static final int firstFlag = 0;
        public static final int secondFlag = 0;
        public static final int thirdFlag = 2;
        public static final int fourthFlag = 1;
    }

}
