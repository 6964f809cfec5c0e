/*
 * Static table from each listed Kind to a string resource id, built once into an ImmutableMap.
 * getTitleResId reads it and throws AssertionError for a kind without an entry. EntryTitleResolver
 * uses it for all kinds except FILE and UNKNOWN, which it resolves by mime type instead.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;

public final class KindTitleMap {
    // String resource ids describing each kind.
    private static ImmutableMap<Kind, Integer> kindTitles;

    static {
        ImmutableMap.Builder<Kind, Integer> builder = new ImmutableMap.Builder<>();
        builder.put(Kind.COLLECTION, Integer.valueOf(2131886648));
        builder.put(Kind.DOCUMENT, Integer.valueOf(2131886650));
        builder.put(Kind.DRAWING, Integer.valueOf(2131886651));
        builder.put(Kind.FILE, Integer.valueOf(2131886647));
        builder.put(Kind.FORM, Integer.valueOf(2131886652));
        builder.put(Kind.PDF, Integer.valueOf(2131886665));
        builder.put(Kind.PRESENTATION, Integer.valueOf(2131886654));
        builder.put(Kind.SITE, Integer.valueOf(2131886655));
        builder.put(Kind.SPREADSHEET, Integer.valueOf(2131886657));
        builder.put(Kind.TABLE, Integer.valueOf(2131886658));
        builder.put(Kind.APPMAKER, Integer.valueOf(2131886649));
        // UNKNOWN's id is the same one that EntryTitleResolver returns when no mime type
        // information is found.
        builder.put(Kind.UNKNOWN, Integer.valueOf(2131886670));
        kindTitles = builder.build();
    }

    public static int getTitleResId(Kind kind) {
        if (kindTitles.containsKey(kind)) {
            return kindTitles.get(kind).intValue();
        }
        throw new AssertionError("Type description must be available for all kinds.");
    }
}
