/*
 * Fills in the missing display and download MIME types of a FileRecord. For each one, a local URI
 * takes precedence and is resolved through the content resolver or the file extension. Otherwise
 * the remote URI's type is read from the DiskCache's in-memory map, which holds types only for
 * committed entries.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.viewer.client.AuthenticatedUri;

public final class MetadataFiller {
  private ContentResolverWrapper provider;
  private DiskCache diskCache;

  public MetadataFiller(ContentResolverWrapper provider, DiskCache diskCache) {
    this.provider = provider;
    this.diskCache = diskCache;
  }

  /**
   * Returns true only when it wrote a value.
   */
  private final boolean tryPopulate(FileRecord fileRecord, FileProperty<String> fileProperty,
                                    Uri uri, AuthenticatedUri authenticatedUri) {
    if (fileProperty == null)
      throw new NullPointerException();
    // An existing value is never overwritten.
    if (fileProperty.readValue(fileRecord.bundle) != null) {
      return false;
    } else if (uri != null) {

      // When a local URI is present the remote one is not consulted, even if this lookup finds no
      // type.
      ContentResolverWrapper provider = this.provider;

      String mimeType = "content".equals(uri.getScheme()) ? provider.resolver.getMimeType(uri) : FileExtensionMimeTypes.fromUri(uri);
      if (mimeType != null) {
        fileRecord.put(fileProperty, mimeType);
        return true;
      } else {
        return false;

      }


    } else if (authenticatedUri != null) {
      DiskCache diskCache = this.diskCache;
      String mimeType = diskCache.contentTypes.get(authenticatedUri.uri);
      if (mimeType != null) {
        fileRecord.put(fileProperty, mimeType);
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public final void populate(FileRecord fileRecord) {
    if (fileRecord != null) {
      tryPopulate(fileRecord, MimeTypeKeys.displayMimetype, FileProperty.localDisplayUri.readValue
        (fileRecord.bundle),
        FileProperty.remoteDisplayUri
          .readValue(fileRecord.bundle)
      );
      tryPopulate(fileRecord, MimeTypeKeys.downloadMimetype, FileProperty.localDownloadUri
        .readValue(fileRecord
          .bundle), FileProperty.remoteDownloadUri.readValue(fileRecord.bundle)
      );
    }
  }
}
