/*
 * Maps URI scheme strings and two source labels to integer codes, fixed at class load; lookups are
 * case-sensitive, unknown keys return null, and no entry uses 6.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ViewerTypeMap {
  public static final Map<String, Integer> codes = new HashMap<>();
  
  static
  {
    codes.put("content", Integer.valueOf(1));
    codes.put("file", Integer.valueOf(2));
    codes.put("http", Integer.valueOf(3));
    codes.put("https", Integer.valueOf(4));
    codes.put("android-app", Integer.valueOf(5));
    codes.put("other-scheme", Integer.valueOf(7));
    codes.put("referred-link", Integer.valueOf(8));
  }
}
