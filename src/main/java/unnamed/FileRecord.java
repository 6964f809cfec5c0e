/*
 * Extends FileItem with a file name, a MIME type and display URIs, and builds records from a
 * Bundle only when it holds an id. fromBundle sets the class loader before any read so Parcelable
 * values can be created, then wraps that same Bundle. The copy constructor starts from the
 * source's id and then merges all of its entries.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.viewer.client.AuthenticatedUri;

public final class FileRecord extends FileItem {

  public static FileRecord fromBundle(Bundle bundle) {
    // A null Bundle, or one without an id, gives null rather than an exception.
    if (bundle == null) return null;
    bundle.setClassLoader(FileRecord.class.getClassLoader());
    if (FileProperty.id.readValue(bundle) != null) {
      return new FileRecord(bundle);
    } else {
      return null;
    }
  }

  private FileRecord(Bundle bundle) {
    super(bundle);
  }

  public FileRecord(String id, String fileName, String mimeType) {
    super(id);
    // A missing file name becomes an empty string and a missing MIME type becomes
    // application/octet-stream, so both keys are always written.
    put(FileProperty.fileName, fileName == null ? "" : fileName);
    put(FileProperty.mimeType, mimeType == null ? "application/octet-stream" : mimeType);
  }

  public FileRecord(FileRecord copyFrom) {
    super(FileProperty.id.readValue(copyFrom.bundle));
    merge(copyFrom);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final FileItem put(FileProperty property, Object value) {
    super.put(property, value);
    return this;
  }

  @Override
  public final String toString() {
    String fileName = FileProperty.fileName.readValue(bundle);
    String mimeType = FileProperty.mimeType.readValue(bundle);
    Uri localDisplayUri = FileProperty.localDisplayUri.readValue(bundle);
    AuthenticatedUri remoteDisplayUri = FileProperty.remoteDisplayUri.readValue(bundle);
    // A record with no display URIs prints as, for example, File a.pdf (application/pdf)
    // @null/null.
    return String.format("File %s (%s) @%s/%s", fileName, mimeType,
        localDisplayUri, remoteDisplayUri);
  }
}
