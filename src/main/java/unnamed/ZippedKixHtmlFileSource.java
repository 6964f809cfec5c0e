package unnamed;

import com.google.android.apps.docs.sync.filemanager.ZippedFileSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Like {@link ZippedFileSource}, but requires that the file contain exactly one HTML entry.  This
 * HTML entry is served when the default entry name is requested.
 */
public final class ZippedKixHtmlFileSource extends ZippedFileSource {

  private String defaultEntryName;
  private String htmlEntryName;

  /**
   * Throws IllegalArgumentException when the archive has no HTML entry or more than one, so every
   * built instance has exactly one HTML entry to serve.
   */
  public ZippedKixHtmlFileSource(FileUtils fileUtils, File sourceFile, String defaultEntryName)
      throws IOException {
    super(fileUtils, sourceFile);
    this.defaultEntryName = defaultEntryName;

    String htmlEntryName = null;
    // Find out which entry is html.
    for (String entryName : entryNames) {
      if (ZippedFileSource.AllowedType.fromFileName(entryName).equals(AllowedType.HTML)) {
        // A second HTML match is an error; the message names both entries.
        if (htmlEntryName != null) {
          throw new IllegalArgumentException(Preconditions.format(
              "More than one html entry: %s, %s", new Object[] {htmlEntryName, entryName}));
        }
        htmlEntryName = entryName;
      }
    }
    if (htmlEntryName == null) {
      throw new IllegalArgumentException("No html entry");
    }
    this.htmlEntryName = htmlEntryName;
  }

  @Override
  public void writeContent(String key, OutputStream outputStream) throws IOException {
    // Only the default name is redirected; every other key is passed through to the archive
    // unchanged.
    if (key.equals(defaultEntryName)) {
      key = htmlEntryName;
    }
    super.writeContent(key, outputStream);
  }

  @Override
  public String toString() {
    return String.format("ZippedKixHtmlFileSource[%s, %s]", sourceFile, defaultEntryName);
  }
}
