/*
 * Holds the injected flag store and a static string flag whose default URL embeds the default
 * locale's language tag.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.Flags.ValueFlag;

@Singleton
public final class StorageUpgradeSettings {
    public static final ValueFlag<String> storageUpgradeUrl;
    public final FlagStore flagStore;

    @Inject
    public StorageUpgradeSettings(FlagStore flagStore) {
        this.flagStore = flagStore;
    }

    static {
        // Evaluated once, when the class loads, so a later locale change does not alter the
        // default. For example, a default locale of en-US yields hl=en-US.
        Object[] objArray = new Object[1];
        objArray[0] = java.util.Locale.getDefault().toLanguageTag();
        storageUpgradeUrl = Flags.stringFlag("storageUpgradeUrl", String.format("https://www.google.com/settings/storage?hl=%s", objArray)).asValueFlag();

    }
}
