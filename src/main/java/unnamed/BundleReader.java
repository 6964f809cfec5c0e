package unnamed;

import android.os.Bundle;

/**
 * Reads typed values out of a bundle.
 */
public final class BundleReader {

  private BundleReader() {}

  /**
   * Reads an enum stored either as the enum itself (serializable) or by its name; a missing key or
   * an unknown name gives the default.
   */
  public static <E extends Enum<E>> E getEnum(Bundle bundle, String key, E defaultValue) {
    if (bundle == null) {
      return defaultValue;
    }
    Object value = bundle.get(key);
    if (value == null) {
      return defaultValue;
    }
    Class<E> type = defaultValue.getDeclaringClass();
    if (type.isInstance(value)) {
      return type.cast(value);
    }
    try {
      return Enum.valueOf(type, value.toString());
    } catch (IllegalArgumentException e) {
      return defaultValue;
    }
  }
}
