/*
 * Holds at most 10 entries and drops the earliest inserted one; reading an entry does not refresh
 * its age.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMetadataMap extends LinkedHashMap<Uri, AudioMetadata> {
  @Override
  protected final boolean removeEldestEntry(Map.Entry<Uri, AudioMetadata> eldest){
        return this.size() > 10;
    }
}
