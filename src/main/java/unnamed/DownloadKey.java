package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * Uniquely identifies a requested file download. It is cached
 * in {@link DownloadController#controllers}.
 */
public abstract class DownloadKey {

  /**
   * Subclasses must give equal keys for the same download, since keys index a HashMap.
   */
  abstract Uri getUri();

  abstract ResourceSpec getResourceSpec();

  abstract ContentKind getContentKind();

  abstract boolean isFolder();
}
