/*
 * Maps a kind, a MIME type and a flag to a drawable resource id. For FILE and UNKNOWN with a known
 * MIME type, the MIME type picks the icon. All other cases fall back to the per-kind icons. The
 * first two methods share identical logic and return large or third icons; the last returns small
 * icons, plus a people icon for shared collections.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

public final class IconResolver {
    /**
     * Only these two kinds consult the MIME type; every other kind maps straight from the kind.
     */
    private static ImmutableSet<Kind> iconKinds =
            ImmutableSet.construct(2, Kind.FILE, Kind.UNKNOWN);

    public static int resolveIcon(Kind kind, String mimeType, boolean shouldShowShared) {
        Integer iconResId = null;
        // Kinds outside the set, and any null MIME type, go here. For example, COLLECTION with
        // shouldShowShared true returns the kind's third icon.
        if (!iconKinds.contains(kind) || (mimeType == null)) {
            if (shouldShowShared) {
                return KindIconMap.getThirdIconResId(kind);
            }
            return KindIconMap.getLargeIconResId(kind);
        }
        DocInfoByMimeType docType = DocInfoByMimeType.fromMimeType(mimeType);
        if (docType != null) {
            iconResId = MimeTypeIconMap.getLargeIconResId(docType);
        }
        // Used when the MIME type is not recognized or has no icon. For example, FILE with an
        // unrecognized type and shouldShowShared false gives the kind's large icon.
        return iconResId != null ? iconResId.intValue() : shouldShowShared
                ? KindIconMap.getThirdIconResId(kind)
                : KindIconMap.getLargeIconResId(kind);
    }

    public static int resolveIconVariant(Kind kind, String mimeType, boolean shouldShowShared) {
        Integer iconResId = null;
        if (!iconKinds.contains(kind) || (mimeType == null)) {
            if (shouldShowShared) {
                return KindIconMap.getThirdIconResId(kind);
            }
            return KindIconMap.getLargeIconResId(kind);
        }
        DocInfoByMimeType docType = DocInfoByMimeType.fromMimeType(mimeType);
        if (docType != null) {
            iconResId = MimeTypeIconMap.getLargeIconResId(docType);
        }
        return iconResId != null ? iconResId.intValue() : shouldShowShared
                ? KindIconMap.getThirdIconResId(kind)
                : KindIconMap.getLargeIconResId(kind);
    }

    public static int resolveSharedIcon(
            Kind kind,
            String mimeType,
            boolean isShared) {
        Integer iconResId = null;
        if (!iconKinds.contains(kind) || (mimeType == null)) {
            // COLLECTION is not in iconKinds, so a shared collection always reaches this branch
            // and gets the people icon.
            if (kind.equals(Kind.COLLECTION) && isShared) {
                return R.drawable.quantum_ic_people_grey600_24;
            }
            return KindIconMap.getSmallIconResId(kind);
        }
        DocInfoByMimeType docType = DocInfoByMimeType.fromMimeType(mimeType);
        if (docType != null) {
            iconResId = MimeTypeIconMap.getSmallIconResId(docType);
        }
        // A recognized MIME type with a small icon wins; otherwise the kind's small icon is
        // returned.
        return iconResId != null ? iconResId.intValue() : KindIconMap.getSmallIconResId(kind);
    }
}
