/*
 * On construction, maps each entries filter to a one-element set holding its arrangement mode,
 * taken from the injected keys. It also offers a static lookup that turns a stored preference
 * string back into an arrangement mode. The map is a public mutable HashMap owned by the single
 * shared instance.
 */
package unnamed;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ArrangementPreferences {
    @Inject
    public ArrangementPreferences(Set<ArrangementModeKey> arrangementModeKeys) {
        for (ArrangementModeKey arrangementModeKey : arrangementModeKeys) {
            // When two keys share a filter, the key that comes later in the set's iteration order
            // replaces the earlier mapping.
            this.arrangementModes.put(arrangementModeKey.key, new SingletonImmutableSet<>(arrangementModeKey.arrangementMode));
        }
    }

    /**
     * Returns the given default when nothing is stored or when the stored text matches no
     * constant's labelKey.
     */
    public static ArrangementMode loadArrangementMode(AccountPreferences preferenceCache, ArrangementMode arrangementMode) {
        String modeKey = preferenceCache.getString("docListViewArrangementMode", null);
        if (modeKey != null) {
            ArrangementMode[] values = ArrangementMode.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    ArrangementMode arrangementMode2 = values[i];
                    if (!modeKey.equals(arrangementMode2.labelKey)) {
                        i++;
                    } else {
                        arrangementMode = arrangementMode2;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return arrangementMode;
    }

    public final Map<EntriesFilter, ImmutableSet<ArrangementMode>> arrangementModes = new HashMap<>();
}
