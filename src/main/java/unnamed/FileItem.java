/*
 * Holds a file's attributes in a Bundle keyed by FileProperty names, with FileProperty converting
 * each typed value in and out. The public constructor requires an id and stores it first, and put
 * refuses a null id but writes any other value through its property. merge copies another item's
 * entries over this one's only when both ids match. getAttributes maps the stored keys back to
 * FileProperty objects, which equals then uses to compare values.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.Set;

public class FileItem {

  public final Bundle bundle;

  public FileItem(String id) {
    bundle = new Bundle();
    if (id == null) {
      throw new NullPointerException();
    }
    put(FileProperty.id, id);
  }

  /**
   * Wraps the given Bundle as is, without requiring an id; FileRecord.fromBundle checks for the id
   * before calling it.
   */
  protected FileItem(Bundle bundle) {
    this.bundle = bundle;
  }

  public <T> FileItem put(FileProperty<T> property, T value) {
    // Only the id property paired with a null value is rejected; a null for any other property
    // goes to its writeValue, which stores nothing for Long and Boolean properties.
    if ((FileProperty.id != property) || (value != null)) {
      property.writeValue(bundle, value);
      return this;
    }
    throw new IllegalArgumentException("ID can't be null");
  }

  public final boolean merge(FileItem record) {
    // The ids are compared as strings; differing ids throw IllegalArgumentException naming both.
    boolean equalsId = FileProperty.id.readValue(bundle).equals(FileProperty.id.readValue(record.bundle));
    String errorMessage = String.format("Can't merge %s with %s",
        FileProperty.id.readValue(bundle),
        FileProperty.id.readValue(record.bundle));
    if (equalsId) {
      boolean merged = false;
      // Returns true when the other item had any entries, not whether a value actually changed;
      // entries under the same key take the other item's value.
      if (!record.bundle.isEmpty()) {
        bundle.putAll(record.bundle);
        merged = true;
      }
      return merged;
    } else {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  public final FileProperty<?>[] getAttributes() {
    Set<String> keySet = bundle.keySet();
    FileProperty<?>[] attrs = new FileProperty<?>[keySet.size()];
    int i = 0;
    for (String key : keySet) {
      // A key no FileProperty knows yields a logged error and a null slot, so the array length
      // equals the key count and callers must skip nulls.
      attrs[i] = FileProperty.attributeForName(key);
      if (attrs[i] == null) {
        Log.e("FileAttributes", String.format("Couldn't decode attribute %s", key));
      }
      i++;
    }
    return attrs;
  }

  @Override
  public boolean equals(Object o) {
    FileItem a = this;
    if (a == o) {
      return true;
    } else if (o == null || a.getClass() != o.getClass()) {
      return false;
    }
    FileItem b = (FileItem) o;
    // Equal only if this item's keys include all of the other's keys and every decodable attribute
    // of this item compares equal under its property's equalValues.
    if (a.bundle.keySet().containsAll(
        b.bundle.keySet())) {
      for (FileProperty<?> a_attribute : a.getAttributes()) {
        if (a_attribute == null) {
          continue;
        }
        Object a_value = a_attribute.readValue(a.bundle);
        Object b_value = a_attribute.readValue(b.bundle);
        if (!a_attribute.equalValues(a_value, b_value)) {
          String errorMessage = String.format("%s != %s", a_value, b_value);
          return false;
        }
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Hashes the key list from toString, so items with the same keys hash alike whatever their
    // values.
    return toString().hashCode();
  }

  @Override
  public String toString() {
    // Lists only the keys, not the values, for example FileAttributes[id, file-name].
    StringBuilder builder = new StringBuilder("FileAttributes[");
    boolean noKey = true;
    for (String key : bundle.keySet()) {
      if (!noKey) {
        builder.append(", ");
      }
      builder.append(key);
      noKey = false;
    }
    builder.append("]");
    return builder.toString();
  }
}
