package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A String-to-String mapping which has an associated immutable Map, and buffers puts and removes
 * until a build() call. Locks are not used.
 */
public final class OverlayStringMap implements Iterable<Map.Entry<String, String>> {
  /** Buffered changes; a null value marks a removed key. */
  public final Map<String, String> overrides = new HashMap<String, String>();
  private Map<String, String> base;

  /**
   * @param entries the Map that this OverlayStringMap overlaps. Assumed to never change.
   */
  public OverlayStringMap(ImmutableMap<String, String> entries) {
    if (entries == null) {
      throw new NullPointerException();
    }
    base = entries;
  }

  /** Produces an EntryChanges object representing the changes buffered onto the base map. */
  public EntryChanges build() {
    EntryChanges.Builder builder = new EntryChanges.Builder();
    // Keys present in both base and overrides are resolved here and then removed from overrides,
    // so the second loop sees only keys absent from base.
    for(Iterator<String> i = base.keySet().iterator(); i.hasNext(); ) {
      String key = i.next();
      if(overrides.containsKey(key)) {
        String value = overrides.get(key);
        // A null override marks a removal; it is recorded only for keys the base actually holds.
        if(value == null) {
          if (key == null) {
            throw new NullPointerException();
          }
          builder.changes.remove(key);
          builder.removes.add(key);
        } else {
          builder.put(key, value);
        }
        // This mutates overrides, so build() consumes the buffered changes for base keys; a second
        // call will not report them again.
        overrides.remove(key);
      }
    }
    // Leftover removals of keys unknown to base carry no change and are skipped; they stay in
    // overrides.
    for (Map.Entry<String, String> entry : overrides.entrySet()) {
      if(entry.getValue() != null) {
        builder.put(entry.getKey(), entry.getValue());
      }
    }
    return new EntryChanges(builder.changes, builder.removes);
  }

  /**
   * Gets the value associated with a key.
   *
   * @param key the key to be looked up.
   * @return the value associated with the key, wrapped in a Present, or an Absent if the key has no value.
   */
  @SuppressWarnings("unchecked")
  public Optional<String> lookup(String key) {
    if (key == null) {
      throw new NullPointerException();
    }
    // containsKey is needed because a null override value means removed, which must hide the base
    // value rather than fall through to it.
    if(overrides.containsKey(key)) {
      String value = overrides.get(key);
      if (value == null) {
        return (Optional) Absent.INSTANCE;
      }
      return new PresentOptional<String>(value);
    } else {
      String value = base.get(key);
      if (value == null) {
        return (Optional) Absent.INSTANCE;
      }
      return new PresentOptional<String>(value);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public Iterator<Map.Entry<String, String>> iterator() {
    Map<String, String> iterating;
    // With no overrides the base map is iterated directly, avoiding a copy.
    if(overrides.isEmpty()) {
      iterating = base;
    } else {
      // Overrides are applied onto a copy so the base map is never modified.
      iterating = new HashMap<String, String>(base);
      for(Iterator<Map.Entry<String, String>> i = overrides.entrySet().iterator(); i.hasNext();) {
        Map.Entry<String, String> entry = i.next();
        if(entry.getValue() == null) {
          iterating.remove(entry.getKey());
        } else {
          iterating.put(entry.getKey(), entry.getValue());
        }
      }
    }
    Iterator<Map.Entry<String, String>> entries = iterating.entrySet().iterator();
    if (entries == null) {
      throw new NullPointerException();
    }
    // Callers get a read-only view of the entries.
    if (entries instanceof UnmodifiableIterator) {
      return (UnmodifiableIterator) entries;
    }
    return Iterators.unmodifiableIterator(entries);
  }
}
