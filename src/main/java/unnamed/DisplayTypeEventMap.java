/*
 * Lookup table from viewer display types to integer codes, filled once when the class loads; each
 * listed type gets a distinct code from 1 to 10, and no type has 8.
 */
package unnamed;

import com.google.android.apps.viewer.data.DisplayType;

import java.util.HashMap;
import java.util.Map;

public final class DisplayTypeEventMap {
  public static final Map<DisplayType, Integer> codes = new HashMap<>();
  
  static
  {
    // HashMap allows a null key, so a null type maps explicitly to null.
    codes.put(null, null);
    codes.put(DisplayType.AUDIO, Integer.valueOf(6));
    codes.put(DisplayType.GIF, Integer.valueOf(5));
    codes.put(DisplayType.KIX, Integer.valueOf(9));
    codes.put(DisplayType.SPREADSHEET, Integer.valueOf(10));
    codes.put(DisplayType.HTML, Integer.valueOf(2));
    codes.put(DisplayType.IMAGE, Integer.valueOf(4));
    codes.put(DisplayType.PDF, Integer.valueOf(1));
    codes.put(DisplayType.TEXT, Integer.valueOf(3));
    codes.put(DisplayType.VIDEO, Integer.valueOf(7));
  }
}
