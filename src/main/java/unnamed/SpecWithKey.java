package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Objects;

/** A stored entry to look up by its resource spec, and the key its result is filed under. */
public final class SpecWithKey {
  public final ResourceSpec resourceSpec;
  public final String key;

  public SpecWithKey(ResourceSpec resourceSpec, String key) {
    if (resourceSpec == null) {
      throw new NullPointerException();
    }
    this.resourceSpec = resourceSpec;
    this.key = key;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SpecWithKey)) {
      return false;
    }
    SpecWithKey that = (SpecWithKey) o;
    return resourceSpec.equals(that.resourceSpec) && Objects.equals(key, that.key);
  }

  @Override
  public int hashCode() {
    return Objects.hash(resourceSpec, key);
  }

  @Override
  public String toString() {
    return "SpecWithKey[" + resourceSpec + ", " + key + "]";
  }
}
