/*
 * Static lookup from DocInfoByMimeType to a large and a small drawable resource id, built once
 * into an ImmutableMap and read through two getters. Either getter throws AssertionError for a
 * type absent from the map. It keys the same 18 types as MimeTypeTitleResIds, so a type added to
 * one table needs an entry in the other as well.
 */
package unnamed;

import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

public final class MimeTypeIconMap {
    private static ImmutableMap<DocInfoByMimeType, MimeIconResIds> typeIcons;

    /**
     * An immutable pair of ids; unlike the kind icons, there is no third id.
     */
    static final class MimeIconResIds {
        public final int largeIconResId;
        public final int smallIconResId;

        public MimeIconResIds(int largeIconResId2, int smallIconResId2) {
            largeIconResId = largeIconResId2;
            smallIconResId = smallIconResId2;
        }
    }

    // Large and small drawable resource ids for each mime type.
    static {
        ImmutableMap.Builder<DocInfoByMimeType, MimeIconResIds> builder = new ImmutableMap.Builder<>();
        builder.put(DocInfoByMimeType.ZIP, new MimeIconResIds(2130838069, 2130837834));
        builder.put(DocInfoByMimeType.IMAGE, new MimeIconResIds(2130837933, 2130837934));
        builder.put(DocInfoByMimeType.VIDEO, new MimeIconResIds(2130837951, 2130837952));
        builder.put(DocInfoByMimeType.MSWORD, new MimeIconResIds(2130837953, 2130837954));
        builder.put(DocInfoByMimeType.MSEXCEL, new MimeIconResIds(2130837921, 2130837922));
        builder.put(DocInfoByMimeType.MSPOWERPOINT, new MimeIconResIds(2130837941, 2130837942));
        builder.put(DocInfoByMimeType.AUDIO, new MimeIconResIds(2130837913, 2130837914));
        // SITE_V2 uses the same ids that KindIconMap gives Kind.SITE.
        builder.put(DocInfoByMimeType.SITE_V2, new MimeIconResIds(2130837949, 2130837950));
        builder.put(DocInfoByMimeType.MAP, new MimeIconResIds(2130837935, 2130837936));
        builder.put(DocInfoByMimeType.APK, new MimeIconResIds(2130837911, 2130837912));
        builder.put(DocInfoByMimeType.CSV, new MimeIconResIds(2130837915, 2130837916));
        builder.put(DocInfoByMimeType.ILLUSTRATOR, new MimeIconResIds(2130837909, 2130837910));
        builder.put(DocInfoByMimeType.PHOTOSHOP, new MimeIconResIds(2130837945, 2130837946));
        builder.put(DocInfoByMimeType.ODP, new MimeIconResIds(2130838119, 2130837937));
        builder.put(DocInfoByMimeType.ODS, new MimeIconResIds(2130838120, 2130837938));
        builder.put(DocInfoByMimeType.ODT, new MimeIconResIds(2130838121, 2130837939));
        // RTF and TEXT reuse the ids that KindIconMap gives FILE and UNKNOWN.
        builder.put(DocInfoByMimeType.RTF, new MimeIconResIds(2130837923, 2130837924));
        builder.put(DocInfoByMimeType.TEXT, new MimeIconResIds(2130837923, 2130837924));
        typeIcons = builder.build();
    }

    /**
     * The containsKey guard gives an AssertionError with a message, rather than a
     * NullPointerException, for an unmapped type.
     */
    public static int getLargeIconResId(DocInfoByMimeType type) {
        if (typeIcons.containsKey(type)) {
            return typeIcons.get(type).largeIconResId;
        }
        throw new AssertionError("Icons must be available for all types.");
    }

    public static int getSmallIconResId(DocInfoByMimeType type) {
        if (typeIcons.containsKey(type)) {
            return typeIcons.get(type).smallIconResId;
        }
        throw new AssertionError("Icons must be available for all types.");
    }
}
