// Stand-in for Firebase App Indexing's Indexable.Builder: collects an item's type, URL, properties and metadata.
package unnamed;

import android.os.Bundle;

import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.internal.Thing;

import java.util.LinkedHashMap;
import java.util.Map;

public class IndexableBuilder {
  public final String type;
  /** URL naming the item; the index takes only items that have one. */
  public String url;
  public final Bundle properties = new Bundle();
  /** Set at most once; a default is used when unset. */
  public Thing.zza metadata;
  private final Map<String, Indexable[]> things = new LinkedHashMap<>();

  public IndexableBuilder() {
    this("Thing");
  }

  public IndexableBuilder(String type) {
    if (type == null) {
      throw new NullPointerException("type");
    }
    this.type = type;
  }

  /** Sets a text property. */
  public IndexableBuilder put(String key, String... values) {
    if (key == null) {
      throw new NullPointerException("key");
    }
    properties.putStringArray(key, values);
    return this;
  }

  /** Sets a property whose values are other items. */
  public IndexableBuilder put(String key, Indexable... values) throws InvalidIndexableException {
    if (key == null) {
      throw new NullPointerException("key");
    }
    if (values == null) {
      throw new InvalidIndexableException("null values for " + key);
    }
    for (Indexable value : values) {
      if (!(value instanceof Thing)) {
        throw new InvalidIndexableException("Indexable for " + key + " was not built by a builder");
      }
    }
    things.put(key, values.clone());
    return this;
  }

  public Indexable build() {
    Thing.zza meta = metadata != null ? metadata : new Thing.zza(false, 0, null);
    return new Thing(type, url, new Bundle(properties), things, meta);
  }
}
