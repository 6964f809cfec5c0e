/*
 * Builds the send-link URL for an entry. A legacy entry gives its download path, and a doc entry
 * with a resource id gives the flag-configured pattern filled with that id. Anything else gives
 * null.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FolderLinkFormatter {
    private static Flags.FlagReader<String> folderLinkPattern = Flags.stringFlag("folderSendLinkUrlPattern", "https://drive.google.com/folderview?id=%1$s").asReader();
    private FlagStore urlConfig;

    @Inject
    public FolderLinkFormatter(FlagStore flagStore) {
        this.urlConfig = flagStore;
    }

    public final String buildSendLinkUrl(EntryFields entryFields) {
        if (entryFields instanceof LegacyEntry) {
            return ((LegacyEntry) entryFields).getDownloadPath();
        }
        if (!(entryFields instanceof DocEntry)) {
            return null;
        }
        String resourceId = entryFields.getResourceId();
        if (resourceId == null) {
            return null;
        }
        // The pattern uses positional argument 1, so the resource id fills each %1$s in it.
        return String.format(folderLinkPattern.read(this.urlConfig), new Object[]{resourceId});
    }
}
