/*
 * Holds three views of IndexTable entries built elsewhere: an int-keyed map, a flat list, and
 * lists grouped by name.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LookupResult {
    public final ObjectHashMap<IndexTable> index;
    public final List<IndexTable> values;
    public final Map<String, List<IndexTable>> byName;

    LookupResult(ObjectHashMap<IndexTable> index, List<IndexTable> values, Map<String, List<IndexTable>> byName) {
        this.index = index;
        this.values = values;
        this.byName = byName;
    }
}
