// Stand-in for Guava's Files.getFileExtension: the members this app calls.
package unnamed;

import java.io.File;

/** Reads the extension off a file name. */
public final class FileExtensionUtil {
  private FileExtensionUtil() {
  }

  /**
   * The part of the path's last name after its last dot, without the dot; "" when that name has
   * no dot. For example "dir/a.b/c.txt" gives "txt" and "dir.d/c" gives "".
   */
  public static String getFileExtension(String fullName) {
    if (fullName == null) {
      throw new NullPointerException();
    }
    String fileName = new File(fullName).getName();
    int dotIndex = fileName.lastIndexOf('.');
    return dotIndex == -1 ? "" : fileName.substring(dotIndex + 1);
  }
}
