/*
 * Attribute constants: a default value, two attribute ids and a mutable static int named
 * generation.
 */
package unnamed;

public final class ResourceIds7 {

    public static final class Attrs {
        public static final int defaultAttr = 1;
        public static final int[] attrIds = {2130772152, 2130772153};

        public static int generation;
    }
}
