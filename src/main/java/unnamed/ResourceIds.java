/*
 * Constant tables of attribute ids grouped into int arrays, each paired with index constants
 * giving a position in the array of the same name prefix. A value is read as array[index], so an
 * index is only valid against its own array. Every array is in ascending order, and inserting an
 * id shifts every later position, so each index constant past that point must be renumbered. The
 * index constants are compile-time ints, inlined into code that uses them, so changing one means
 * recompiling its users.
 */
package unnamed;

/**
 * Styleable attribute arrays and the indices into them. Each array is named after
 * the id of its last attribute; each index after its array and its value.
 */
public final class ResourceIds {
    /**
     * Declaration order of the constants has no effect on their values; an array's index constants
     * may appear before, after or apart from it.
     */
    public static final class Styleable {
        /**
         * Three entries; its indices 0 to 2 are declared after the next array.
         */
        public static final int[] attrs_7f010031 = {16842964, 2130772004, 2130772017};
        /**
         * Two entries, read at attrs_7f010035_0 and attrs_7f010035_1 just below.
         */
        public static final int[] attrs_7f010035 = {2130772020, 2130772021};
        public static final int attrs_7f010035_0 = 0;
        public static final int attrs_7f010035_1 = 1;
        public static final int attrs_7f010031_0 = 0;
        public static final int attrs_7f010031_1 = 1;
        public static final int attrs_7f010031_2 = 2;
        /**
         * Six entries, but only positions 3 and 4 have index constants; reading any other position
         * needs a new constant with that position number.
         */
        public static final int[] attrs_7f010139 = {2130772004, 2130772154, 2130772278, 2130772279, 2130772280, 2130772281};
        public static final int attrs_7f010139_3 = 3;
        public static final int attrs_7f010139_4 = 4;
        /**
         * Three entries with indices 0 to 2, declared out of numeric order.
         */
        public static final int[] attrs_7f0100bd = {2130772155, 2130772156, 2130772157};
        public static final int attrs_7f0100bd_1 = 1;
        public static final int attrs_7f0100bd_0 = 0;
        public static final int attrs_7f0100bd_2 = 2;
        /**
         * Sixteen entries, and all sixteen positions have index constants scattered below, e.g.
         * attrs_7f0100d9_13 selects the fourteenth entry.
         */
        public static final int[] attrs_7f0100d9 = {
                2130771979, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177,
                2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183, 2130772184, 2130772185};
        /**
         * Two entries, indices 0 and 1.
         */
        public static final int[] attrs_7f0100db = {2130772186, 2130772187};
        public static final int attrs_7f0100db_0 = 0;
        public static final int attrs_7f0100db_1 = 1;
        public static final int attrs_7f0100d9_13 = 13;
        public static final int attrs_7f0100d9_7 = 7;
        public static final int attrs_7f0100d9_8 = 8;
        public static final int attrs_7f0100d9_14 = 14;
        public static final int attrs_7f0100d9_1 = 1;
        public static final int attrs_7f0100d9_5 = 5;
        public static final int attrs_7f0100d9_4 = 4;
        public static final int attrs_7f0100d9_2 = 2;
        public static final int attrs_7f0100d9_3 = 3;
        public static final int attrs_7f0100d9_6 = 6;
        public static final int attrs_7f0100d9_12 = 12;
        public static final int attrs_7f0100d9_11 = 11;
        public static final int attrs_7f0100d9_9 = 9;
        public static final int attrs_7f0100d9_0 = 0;
        public static final int attrs_7f0100d9_15 = 15;
        public static final int attrs_7f0100d9_10 = 10;
        /**
         * Two entries; its indices come after the next array.
         */
        public static final int[] attrs_7f0100e0 = {2130772191, 2130772192};
        /**
         * Seven entries, indices 0 to 6.
         */
        public static final int[] attrs_7f0100e6 = {
                16842931, 2130772193, 2130772194, 2130772195, 2130772196, 2130772197, 2130772198};
        public static final int attrs_7f0100e6_0 = 0;
        public static final int attrs_7f0100e6_2 = 2;
        public static final int attrs_7f0100e6_4 = 4;
        public static final int attrs_7f0100e6_1 = 1;
        public static final int attrs_7f0100e6_6 = 6;
        public static final int attrs_7f0100e6_5 = 5;
        public static final int attrs_7f0100e6_3 = 3;
        public static final int attrs_7f0100e0_0 = 0;
        public static final int attrs_7f0100e0_1 = 1;
        /**
         * Eight entries, indices 0 to 7 below.
         */
        public static final int[] attrs_7f0101c9 = {
                2130772004, 2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772424, 2130772425};
        /**
         * Position 0 of the single-entry array attrs_7f01010a further down; the constant holds
         * only the number, not a reference to that array.
         */
        public static final int attrs_7f01010a_0 = 0;
        public static final int attrs_7f0101c9_6 = 6;
        public static final int attrs_7f0101c9_7 = 7;
        public static final int attrs_7f0101c9_4 = 4;
        public static final int attrs_7f0101c9_0 = 0;
        public static final int attrs_7f0101c9_2 = 2;
        public static final int attrs_7f0101c9_3 = 3;
        public static final int attrs_7f0101c9_1 = 1;
        public static final int attrs_7f0101c9_5 = 5;
        /**
         * Indices for attrs_7f0101a5, declared ahead of that array; positions 2 and 3 are declared
         * after it.
         */
        public static final int attrs_7f0101a5_5 = 5;
        public static final int attrs_7f0101a5_0 = 0;
        public static final int attrs_7f0101a5_1 = 1;
        public static final int attrs_7f0101a5_7 = 7;
        public static final int attrs_7f0101a5_6 = 6;
        public static final int attrs_7f0101a5_4 = 4;
        public static final int attrs_7f0101a5_15 = 15;
        public static final int attrs_7f0101a5_14 = 14;
        public static final int attrs_7f0101a5_13 = 13;
        public static final int attrs_7f0101a5_11 = 11;
        public static final int attrs_7f0101a5_12 = 12;
        public static final int attrs_7f0101a5_10 = 10;
        public static final int attrs_7f0101a5_8 = 8;
        public static final int attrs_7f0101a5_9 = 9;
        /**
         * Sixteen entries, but only positions 0, 12 and 14 have index constants.
         */
        public static final int[] attrs_7f0101b3 = {
                16842906, 16843088, 2130772390, 2130772391, 2130772392, 2130772393, 2130772394, 2130772395, 2130772396,
                2130772397, 2130772398, 2130772399, 2130772400, 2130772401, 2130772402, 2130772403};
        public static final int attrs_7f0101b3_0 = 0;
        public static final int attrs_7f0101b3_12 = 12;
        public static final int attrs_7f0101b3_14 = 14;
        /**
         * Single entry, read at attrs_7f01010a_0.
         */
        public static final int[] attrs_7f01010a = {2130772234};
        /**
         * Three entries, indices 0 to 2.
         */
        public static final int[] attrs_7f010114 = {16843017, 16843264, 2130772244};
        public static final int attrs_7f010114_0 = 0;
        public static final int attrs_7f010114_1 = 1;
        public static final int attrs_7f010114_2 = 2;
        /**
         * Ten entries; only positions 0, 5, 6 and 7 have constants.
         */
        public static final int[] attrs_7f01013b = {
                16842964, 16842973, 16843039, 2130772004, 2130772278, 2130772279, 2130772280, 2130772281, 2130772282,
                2130772283};
        public static final int attrs_7f01013b_0 = 0;
        public static final int attrs_7f01013b_7 = 7;
        public static final int attrs_7f01013b_5 = 5;
        public static final int attrs_7f01013b_6 = 6;
        /**
         * Single-entry arrays, each read at index 0.
         */
        public static final int[] attrs_7f010168 = {2130772328};
        public static final int attrs_7f010168_0 = 0;
        public static final int[] attrs_7f010169 = {2130772329};
        public static final int attrs_7f010169_0 = 0;
        /**
         * Three entries, indices 0 to 2.
         */
        public static final int[] attrs_7f010189 = {16843039, 2130772004, 2130772361};
        public static final int attrs_7f010189_0 = 0;
        public static final int attrs_7f010189_1 = 1;
        public static final int attrs_7f010189_2 = 2;
        /**
         * Three entries, but only position 0 has an index constant.
         */
        public static final int[] attrs_0101014f = {16842754, 16842994, 16843087};
        public static final int attrs_0101014f_0 = 0;
        /**
         * Sixteen entries; with the two constants below, positions 0 to 15 are all covered.
         */
        public static final int[] attrs_7f0101a5 = {
                2130772374, 2130772375, 2130772376, 2130772377, 2130772378, 2130772379, 2130772380, 2130772381,
                2130772382, 2130772383, 2130772384, 2130772385, 2130772386, 2130772387, 2130772388, 2130772389};
        public static final int attrs_7f0101a5_3 = 3;
        public static final int attrs_7f0101a5_2 = 2;
    }
}
