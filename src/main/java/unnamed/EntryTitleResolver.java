/*
 * Resolves the string resource id that describes an entry. FILE and UNKNOWN kinds are described by
 * their mime type through MimeTypeTitleResIds; every other kind is described through KindTitleMap.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

public final class EntryTitleResolver {
    private static ImmutableSet<Kind> genericKinds = ImmutableSet.construct(2, Kind.FILE, Kind.UNKNOWN);

    public static int getTitleResId(Kind kind, String mimeType) {
        if (kind == null) {
            throw new NullPointerException();
        } else if (genericKinds.contains(kind)) {
            DocInfoByMimeType docInfoByMimeType;
            // A null mime type, or one for which fromMimeType returns null, falls back to the same
            // id that KindTitleMap gives Kind.UNKNOWN.
            if (mimeType == null) {
                docInfoByMimeType = null;
            } else {
                if (mimeType == null) {
                    throw new NullPointerException();
                }
                docInfoByMimeType = DocInfoByMimeType.fromMimeType(mimeType);
            }
            if (docInfoByMimeType == null) {
                // String resource id of the unknown kind description.
                return 2131886670;
            }
            // A recognized type that is missing from the title table counts as a programming error
            // rather than falling back.
            if (!MimeTypeTitleResIds.typeTitles.containsKey(docInfoByMimeType)) {
                throw new AssertionError("Type description must be available for all types.");
            }
            return MimeTypeTitleResIds.typeTitles.get(docInfoByMimeType).intValue();
        } else {
            return KindTitleMap.getTitleResId(kind);
        }
    }
}
