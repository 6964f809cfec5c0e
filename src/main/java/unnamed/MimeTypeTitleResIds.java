/*
 * Public static table from DocInfoByMimeType to a string resource id, built once when the class
 * initializes. It has no getter: EntryTitleResolver reads the map directly and throws
 * AssertionError for a type the map lacks. Every type that DocInfoByMimeType.fromMimeType returns
 * for a FILE or UNKNOWN entry therefore needs an entry here.
 */
package unnamed;

import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

public final class MimeTypeTitleResIds {
    // String resource ids describing each mime type.
    public static final ImmutableMap<DocInfoByMimeType, Integer> typeTitles;

    static {
        ImmutableMap.Builder<DocInfoByMimeType, Integer> builder = new ImmutableMap.Builder<>();
        builder.put(DocInfoByMimeType.ZIP, Integer.valueOf(2131886672));
        builder.put(DocInfoByMimeType.IMAGE, Integer.valueOf(2131886666));
        builder.put(DocInfoByMimeType.VIDEO, Integer.valueOf(2131886671));
        builder.put(DocInfoByMimeType.MSWORD, Integer.valueOf(2131886661));
        builder.put(DocInfoByMimeType.MSEXCEL, Integer.valueOf(2131886659));
        builder.put(DocInfoByMimeType.MSPOWERPOINT, Integer.valueOf(2131886660));
        builder.put(DocInfoByMimeType.AUDIO, Integer.valueOf(2131886645));
        // SITE_V2 shares its id with Kind.SITE in KindTitleMap.
        builder.put(DocInfoByMimeType.SITE_V2, Integer.valueOf(2131886655));
        builder.put(DocInfoByMimeType.MAP, Integer.valueOf(2131886653));
        builder.put(DocInfoByMimeType.APK, Integer.valueOf(2131886644));
        builder.put(DocInfoByMimeType.CSV, Integer.valueOf(2131886646));
        builder.put(DocInfoByMimeType.ILLUSTRATOR, Integer.valueOf(2131886642));
        builder.put(DocInfoByMimeType.PHOTOSHOP, Integer.valueOf(2131886643));
        builder.put(DocInfoByMimeType.ODP, Integer.valueOf(2131886663));
        builder.put(DocInfoByMimeType.ODS, Integer.valueOf(2131886664));
        builder.put(DocInfoByMimeType.ODT, Integer.valueOf(2131886662));
        builder.put(DocInfoByMimeType.RTF, Integer.valueOf(2131886667));
        builder.put(DocInfoByMimeType.TEXT, Integer.valueOf(2131886669));
        typeTitles = builder.build();
    }
}
