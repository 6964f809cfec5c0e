package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.sync.filemanager.FileProvider;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Serves a zipped document export (one HTML page and its resources) through a file-provider URI,
 * so a viewer can open the page and reach its resources by relative links.
 */
public final class FileUriProvider implements OfflinePackager {
  /** The name under which the export's HTML page is served. */
  private static final String INDEX_NAME = "index.html";

  private final FileUtils fileUtils;
  private final TempFileStore tempFileStore;
  private final NetworkMonitor networkMonitor;

  @Inject
  public FileUriProvider(FileUtils fileUtils, TempFileStore tempFileStore,
      NetworkMonitor networkMonitor) {
    this.fileUtils = fileUtils;
    this.tempFileStore = tempFileStore;
    this.networkMonitor = networkMonitor;
  }

  @Override
  public Uri packageForOffline(File file, LegacyEntry entry) {
    if (file == null) {
      throw new NullPointerException();
    }
    if (entry == null) {
      throw new NullPointerException();
    }
    ZippedKixHtmlFileSource source;
    try {
      source = new ZippedKixHtmlFileSource(fileUtils, file, INDEX_NAME);
    } catch (IOException e) {
      // An unreadable archive fails the load, as the spreadsheet packager's errors do.
      throw FileUriProvider.<RuntimeException>sneakyThrow(e);
    }
    ContentOpener opener =
        ContentOpenerSelector.createContentOpener(tempFileStore, networkMonitor, source);
    // The base URI is registered with the file provider until revokeAccess releases it.
    Uri base = FileProvider.createUriForFile(opener);
    return base.buildUpon().appendEncodedPath(INDEX_NAME).build();
  }

  @Override
  public void revokeAccess(Uri uri) {
    if (uri == null) {
      throw new NullPointerException();
    }
    FileProvider.unregisterFile(uri);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
