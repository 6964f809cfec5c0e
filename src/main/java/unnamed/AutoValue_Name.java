/*
 * Holds a view name string and compares it by that string against any ViewName. equals and
 * hashCode dereference asString, so it must be non-null. For example, "a" hashes to 1000003 ^ 97 =
 * 999970.
 */
package unnamed;

final class AutoValue_Name extends ViewDescriptor.ViewName {

  AutoValue_Name(final String asString) {
      this.asString = asString;
  }
  
  private String asString;

  @Override
  public String asString() {
    return asString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ViewDescriptor.ViewName) {
      ViewDescriptor.ViewName that = (ViewDescriptor.ViewName) o;
      return this.asString.equals(that.asString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.asString.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Name{"
        + "asString=" + asString
        + "}";
  }
}
