/*
 * Holds the property values to set and the property keys to remove for one entry; applyChanges
 * applies the changes before the removes. The Builder collects mutable state, and its put removes
 * the key from removes, so a later put overrides an earlier removal. Equality and hashing use both
 * collections.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A set of changes to be applied to an entry.
 */
public final class EntryChanges {

  /** The changes to be made to a referenced entry. */
  public final ImmutableMap<String, String> changes;

  /** The property keys to be removed from a referenced entry. */
  public final ImmutableSet<String> removes;

  public EntryChanges(Map<String, String> changes, Set<String> removes) {
    this.changes = ImmutableMap.copyOf(changes);
    this.removes = ImmutableSet.copyOf(removes);
  }

  @Override
  public final boolean equals(Object object) {
    boolean z = false;
    if (!(object instanceof EntryChanges)) {
      return false;
    }
    EntryChanges entryChanges = (EntryChanges) object;
    // Equality needs both the changes entries and the removes to match; hashCode combines the same
    // two fields.
    if (entryChanges.changes.entrySet().equals(changes.entrySet())
        && entryChanges.removes.equals(removes)) {
      z = true;
    }
    return z;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {changes, removes});
  }

  @Override
  public final String toString() {
    // Links a changes holder and then a removes holder onto the helper's tail, so the output names
    // them in that order.
    MoreObjects.ToStringHelper builder =
        new MoreObjects.ToStringHelper(getClass().getSimpleName());
    ImmutableMap<String, String> value = changes;
    MoreObjects.ToStringHelper.ValueHolder node = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = node;
    builder.holderTail = node;
    node.value = value;
    node.name = "changes";
    MoreObjects.ToStringHelper.ValueHolder node2 =
        new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = node2;
    builder.holderTail = node2;
    ImmutableSet<String> value2 = removes;
    node2.value = value2;
    node2.name = "removes";
    return builder.toString();
  }

  /**
   * A builder to help create instances of {@link EntryChanges}.
   */
  public static final class Builder {
    public final Map<String, String> changes = new HashMap<>();
    public final Set<String> removes = new HashSet<>();

    public final Builder put(String key, String value) {
      if (key == null) {
        throw new NullPointerException();
      }
      if (value == null) {
        throw new NullPointerException();
      }
      // Clearing the key from removes first keeps a key from being both set and removed. For
      // example, a key added to removes and then put ends up only in changes.
      removes.remove(key);
      changes.put(key, value);
      return this;
    }
  }
}
