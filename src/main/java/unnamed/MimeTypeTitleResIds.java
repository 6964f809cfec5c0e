package unnamed;

import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

/**
 * Maps each mime type group to its description string. The builder is immutable once built, so
 * look up with containsKey before get.
 */
public final class MimeTypeTitleResIds {
    // String resource ids describing each mime type.
    public static final ImmutableMap<DocInfoByMimeType, Integer> typeTitles;

    static {
        ImmutableMap.Builder<DocInfoByMimeType, Integer> builder = new ImmutableMap.Builder<>();
        builder.a(DocInfoByMimeType.ZIP, Integer.valueOf(2131886672));
        builder.a(DocInfoByMimeType.IMAGE, Integer.valueOf(2131886666));
        builder.a(DocInfoByMimeType.VIDEO, Integer.valueOf(2131886671));
        builder.a(DocInfoByMimeType.MSWORD, Integer.valueOf(2131886661));
        builder.a(DocInfoByMimeType.MSEXCEL, Integer.valueOf(2131886659));
        builder.a(DocInfoByMimeType.MSPOWERPOINT, Integer.valueOf(2131886660));
        builder.a(DocInfoByMimeType.AUDIO, Integer.valueOf(2131886645));
        // SITE_V2 has the same description as Kind.SITE in KindTitleMap.
        builder.a(DocInfoByMimeType.SITE_V2, Integer.valueOf(2131886655));
        builder.a(DocInfoByMimeType.MAP, Integer.valueOf(2131886653));
        builder.a(DocInfoByMimeType.APK, Integer.valueOf(2131886644));
        builder.a(DocInfoByMimeType.CSV, Integer.valueOf(2131886646));
        builder.a(DocInfoByMimeType.ILLUSTRATOR, Integer.valueOf(2131886642));
        builder.a(DocInfoByMimeType.PHOTOSHOP, Integer.valueOf(2131886643));
        builder.a(DocInfoByMimeType.ODP, Integer.valueOf(2131886663));
        builder.a(DocInfoByMimeType.ODS, Integer.valueOf(2131886664));
        builder.a(DocInfoByMimeType.ODT, Integer.valueOf(2131886662));
        builder.a(DocInfoByMimeType.RTF, Integer.valueOf(2131886667));
        builder.a(DocInfoByMimeType.TEXT, Integer.valueOf(2131886669));
        typeTitles = builder.a();
    }
}
