package unnamed;

import com.google.android.apps.docs.entry.Kind;

/**
 * Maps each kind to its description string; an unmapped kind throws AssertionError.
 */
public final class KindTitleMap {
    // String resource ids describing each kind.
    private static ImmutableMap<Kind, Integer> kindTitles;

    static {
        ImmutableMap.Builder<Kind, Integer> builder = new ImmutableMap.Builder<>();
        builder.a(Kind.COLLECTION, Integer.valueOf(2131886648));
        builder.a(Kind.DOCUMENT, Integer.valueOf(2131886650));
        builder.a(Kind.DRAWING, Integer.valueOf(2131886651));
        builder.a(Kind.FILE, Integer.valueOf(2131886647));
        builder.a(Kind.FORM, Integer.valueOf(2131886652));
        builder.a(Kind.PDF, Integer.valueOf(2131886665));
        builder.a(Kind.PRESENTATION, Integer.valueOf(2131886654));
        builder.a(Kind.SITE, Integer.valueOf(2131886655));
        builder.a(Kind.SPREADSHEET, Integer.valueOf(2131886657));
        builder.a(Kind.TABLE, Integer.valueOf(2131886658));
        builder.a(Kind.APPMAKER, Integer.valueOf(2131886649));
        builder.a(Kind.UNKNOWN, Integer.valueOf(2131886670));
        kindTitles = builder.a();
    }

    public static int getTitleResId(Kind kind) {
        if (kindTitles.containsKey(kind)) {
            return ((Integer) kindTitles.get(kind)).intValue();
        }
        throw new AssertionError("Type description must be available for all kinds.");
    }
}
