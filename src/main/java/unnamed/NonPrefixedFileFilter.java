package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts files whose names neither start with the given prefix nor are the
 * MultiDex lock file.
 */
 final class NonPrefixedFileFilter implements FileFilter {

  /** File name prefix of files that are not accepted. */
  private String prefix;

  NonPrefixedFileFilter(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public boolean accept(File pathname) {
    String name = pathname.getName();
    // Names starting with the prefix are rejected, as is the exact name "MultiDex.lock".
    return !name.startsWith(prefix) && !name.equals("MultiDex.lock");
  }
}
