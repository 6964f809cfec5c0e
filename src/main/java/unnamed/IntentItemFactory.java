package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.client.TokenSource;

/**
 * Creates file items from intents.
 */
public final class IntentItemFactory {

  /**
   * Builds a {@link FileRecord} describing the file referenced by the given intent.
   */
  public static FileRecord fromIntent(FetchingOpenableProvider loader, Intent intent) {
    Uri uri = intent.getData();
    // Mime type is optional; can be null.
    String type = intent.getType();

    String name = null;
    String id = null;
    if (uri != null) {
      // Determine the display name for this URI.
      if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
        // Use the provider to try to resolve it.
        String displayName = loader.getDisplayName(uri);
        // Prefers the provider's display name, then the last path segment, then the whole URI
        // string, so name is non-null whenever uri is.
        name = displayName != null
            ? displayName
            : uri.getLastPathSegment() == null ? uri.toString() : uri.getLastPathSegment();
      } else {
        name =  uri.getLastPathSegment() == null ? uri.toString() : uri.getLastPathSegment();
      }
      // Id can differ from name: it is the last path segment alone and may be null here.
      id = uri.getLastPathSegment();
    }
    if (id == null) {
      // Fall back to an id derived from the intent.
      id = Integer.toString(intent.hashCode());
    }

    FileRecord fileItem = new FileRecord(id, name, type);

    // Mark the revision as unknown.
    fileItem.put(FileProperty.version, -1L);

    // Called even when uri is null.
    if (ViewerDownloadHelper.isDownloadUri(uri)) {
      FileStateUtils.addActions(fileItem, new FileAction[] {FileAction.DOWNLOAD});
    }
    // Record how the file's content can be fetched.
    if (uri != null) {
      String scheme = uri.getScheme();
      // Only file and content schemes count as local; every other scheme, such as http, is wrapped
      // with a null token source.
      boolean isLocal = ContentResolver.SCHEME_FILE.equals(scheme)
          || ContentResolver.SCHEME_CONTENT.equals(scheme);
      if (isLocal) {
        // Local URIs need no authentication.
        fileItem.put(FileProperty.localDisplayUri, uri);
      } else {
        AuthenticatedUri authenticatedUri = new AuthenticatedUri(uri, TokenSource.NULL_SOURCE);
        fileItem.put(FileProperty.remoteDisplayUri, authenticatedUri);
      }
    }

    // Check if we have extras which can give us more information.
    Bundle drive = intent.getExtras();
    if (drive != null) {
      Object streamExtra = drive.get(EXTRA_STREAM);
      // Extras of the wrong type are recorded as null rather than failing the cast.
      Uri extraStream = streamExtra instanceof Uri ? (Uri) streamExtra : null;
      Object reopenExtra = drive.get(EXTRA_REOPEN_INTENT);
      Intent reopenIntent = reopenExtra instanceof Intent ? (Intent) reopenExtra : null;
      fileItem.put(FileProperty.streamUri, extraStream);
      // The same reopen intent backs both the edit and open-with actions.
      fileItem.put(FileProperty.fileActions(FileAction.EDIT), reopenIntent);
      fileItem.put(FileProperty.fileActions(FileAction.OPEN_WITH), reopenIntent);
      new StringBuilder("Dead code? Drive Extras: ").append(extraStream).append(" ").append(reopenIntent);
    }
    return fileItem;
  }

  private static final String EXTRA_STREAM = "android.intent.extra.STREAM";
  private static final String EXTRA_REOPEN_INTENT = "reopenForEditIntent";
}
