/*
 * Static lookup from entry Kind to three drawable resource ids, built once into an ImmutableMap
 * and read through one getter per id. Each getter throws AssertionError for a kind that has no
 * entry instead of returning a default.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;

public final class KindIconMap {
    private static ImmutableMap<Kind, KindIconResIds> kindIcons;

    static final class KindIconResIds {
        public final int largeIconResId;
        public final int smallIconResId;
        public final int thirdIconResId;

        /**
         * In the two-id form the third id repeats the large one.
         */
        public KindIconResIds(int largeIconResId2, int smallIconResId2) {
            this(largeIconResId2, smallIconResId2, largeIconResId2);
        }

        public KindIconResIds(int largeIconResId2, int smallIconResId2, int thirdIconResId2) {
            largeIconResId = largeIconResId2;
            smallIconResId = smallIconResId2;
            thirdIconResId = thirdIconResId2;
        }
    }

    // Drawable resource ids for each kind.
    static {
        ImmutableMap.Builder<Kind, KindIconResIds> builder = new ImmutableMap.Builder<>();
        // COLLECTION is the only kind given a separate third id; every other kind uses the two-id
        // constructor.
        builder.put(Kind.COLLECTION, new KindIconResIds(2130837925, 2130837926, 2130837927));
        builder.put(Kind.DOCUMENT, new KindIconResIds(2130837917, 2130837918));
        builder.put(Kind.DRAWING, new KindIconResIds(2130837919, 2130837920));
        builder.put(Kind.FILE, new KindIconResIds(2130837923, 2130837924));
        builder.put(Kind.FORM, new KindIconResIds(2130837929, 2130837930));
        builder.put(Kind.PDF, new KindIconResIds(2130837940, 2130837837));
        builder.put(Kind.PRESENTATION, new KindIconResIds(2130837943, 2130837944));
        builder.put(Kind.SITE, new KindIconResIds(2130837949, 2130837950));
        builder.put(Kind.SPREADSHEET, new KindIconResIds(2130837947, 2130837948));
        builder.put(Kind.TABLE, new KindIconResIds(2130837931, 2130837932));
        builder.put(Kind.APPMAKER, new KindIconResIds(2130838024, 2130837990));
        // UNKNOWN reuses the ids given to FILE.
        builder.put(Kind.UNKNOWN, new KindIconResIds(2130837923, 2130837924));
        kindIcons = builder.build();
    }

    /**
     * Checking containsKey first turns a missing kind into an AssertionError with a message,
     * instead of a NullPointerException from reading a field of null.
     */
    public static int getLargeIconResId(Kind kind) {
        if (kindIcons.containsKey(kind)) {
            return kindIcons.get(kind).largeIconResId;
        }
        throw new AssertionError("Icons must be available for all kinds.");
    }

    public static int getSmallIconResId(Kind kind) {
        if (kindIcons.containsKey(kind)) {
            return kindIcons.get(kind).smallIconResId;
        }
        throw new AssertionError("Icons must be available for all kinds.");
    }

    public static int getThirdIconResId(Kind kind) {
        if (kindIcons.containsKey(kind)) {
            return kindIcons.get(kind).thirdIconResId;
        }
        throw new AssertionError("Icons must be available for all kinds.");
    }
}
