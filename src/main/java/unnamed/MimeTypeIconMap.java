package unnamed;

import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

/**
 * Maps mime type groups to large and small icons. A type with no entry throws AssertionError
 * rather than getting a default.
 */
public final class MimeTypeIconMap {
    private static ImmutableMap<DocInfoByMimeType, MimeIconResIds> typeIcons;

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
        builder.a(DocInfoByMimeType.ZIP, new MimeIconResIds(2130838069, 2130837834));
        builder.a(DocInfoByMimeType.IMAGE, new MimeIconResIds(2130837933, 2130837934));
        builder.a(DocInfoByMimeType.VIDEO, new MimeIconResIds(2130837951, 2130837952));
        builder.a(DocInfoByMimeType.MSWORD, new MimeIconResIds(2130837953, 2130837954));
        builder.a(DocInfoByMimeType.MSEXCEL, new MimeIconResIds(2130837921, 2130837922));
        builder.a(DocInfoByMimeType.MSPOWERPOINT, new MimeIconResIds(2130837941, 2130837942));
        builder.a(DocInfoByMimeType.AUDIO, new MimeIconResIds(2130837913, 2130837914));
        builder.a(DocInfoByMimeType.SITE_V2, new MimeIconResIds(2130837949, 2130837950));
        builder.a(DocInfoByMimeType.MAP, new MimeIconResIds(2130837935, 2130837936));
        builder.a(DocInfoByMimeType.APK, new MimeIconResIds(2130837911, 2130837912));
        builder.a(DocInfoByMimeType.CSV, new MimeIconResIds(2130837915, 2130837916));
        builder.a(DocInfoByMimeType.ILLUSTRATOR, new MimeIconResIds(2130837909, 2130837910));
        builder.a(DocInfoByMimeType.PHOTOSHOP, new MimeIconResIds(2130837945, 2130837946));
        builder.a(DocInfoByMimeType.ODP, new MimeIconResIds(2130838119, 2130837937));
        builder.a(DocInfoByMimeType.ODS, new MimeIconResIds(2130838120, 2130837938));
        builder.a(DocInfoByMimeType.ODT, new MimeIconResIds(2130838121, 2130837939));
        // RTF and TEXT share the same icons as Kind.FILE and Kind.UNKNOWN.
        builder.a(DocInfoByMimeType.RTF, new MimeIconResIds(2130837923, 2130837924));
        builder.a(DocInfoByMimeType.TEXT, new MimeIconResIds(2130837923, 2130837924));
        typeIcons = builder.a();
    }

    public static int getLargeIconResId(DocInfoByMimeType type) {
        if (typeIcons.containsKey(type)) {
            return ((MimeIconResIds) typeIcons.get(type)).largeIconResId;
        }
        throw new AssertionError("Icons must be available for all types.");
    }

    public static int getSmallIconResId(DocInfoByMimeType type) {
        if (typeIcons.containsKey(type)) {
            return ((MimeIconResIds) typeIcons.get(type)).smallIconResId;
        }
        throw new AssertionError("Icons must be available for all types.");
    }
}
