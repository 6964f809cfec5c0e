/*
 * Holds one flag's name, value and related data as a serializable record that the flag list binds
 * and filters by name.
 */
package unnamed;

import com.google.android.apps.docs.drive.devflags.OptionalFlagValue;

import java.io.Serializable;
import java.util.Map;

/**
 * Data about a flag for use by the {@link FlagAdapter}.
 */
public final class FlagValueEntry implements Serializable {
  public final String name;
  public String value;
  public int changedBytes;
  public final OptionalFlagValue overrideValue;
  public ImmutableMap<String, String> bytesWritten;
  public OptionalFlagValue changedFiles;
  public boolean installed;

  public FlagValueEntry(String name, String value, int changedBytes, OptionalFlagValue bytesFreed,
      Map<String, String> bytesWritten, OptionalFlagValue changedFiles, boolean installed) {
    this.name = name;
    this.value = value;
    this.changedBytes = changedBytes;
    this.overrideValue = bytesFreed;
    // A null or empty map becomes the shared empty map. Otherwise, null values are first replaced
    // with the text "null" inside the caller's own map, which must therefore allow
    // Map.Entry.setValue, and the map is then copied. Example: {a=null, b=1} becomes {a="null",
    // b=1} in both the caller's map and the stored copy.
    if (bytesWritten != null && !bytesWritten.isEmpty()) {
      replaceNullValues(bytesWritten);
      this.bytesWritten = ImmutableMap.copyOf(bytesWritten);
    } else {
      this.bytesWritten = (ImmutableMap<String, String>) (ImmutableMap) ImmutableMap.of();
    }
    this.changedFiles = changedFiles;
    this.installed = installed;
  }

  private static void replaceNullValues(Map<String, String> map) {
    for (Map.Entry<String, String> entry : map.entrySet()) {
      String valueOrNull = entry.getValue();
      if (valueOrNull == null) {
        entry.setValue("null");
      }
    }
  }
}
