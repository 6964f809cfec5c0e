package unnamed;

import android.net.NetworkInfo;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.libraries.docs.device.Connectivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The {@link ContentKindFinder} class computes a list of available export
 * formats for a {@link LegacyEntry} by checking whether we have an export link
 * for the entry and then inspecting the offline status (online always supports
 * all export formats).
 */
public final class ContentKindFinder {

  private ExportLinkProvider exportLinkProvider;
  private DocumentPreviewChecker documentPreviewChecker;
  private Connectivity connectivity;

  @Inject
  public ContentKindFinder(ExportLinkProvider exportLinkProvider,
      DocumentPreviewChecker documentPreviewChecker, Connectivity connectivity) {
    this.exportLinkProvider = exportLinkProvider;
    this.documentPreviewChecker = documentPreviewChecker;
    this.connectivity = connectivity;
  }

  /**
   * Returns list of {@link ContentKind} instances with its associated URI
   * links.
   *
   * <p>This method checks to see if there is an export link that matches the
   * required mime type. When online every such link is available; when
   * offline the kind must also be available locally.
   *
   * @param entry {@link LegacyEntry} provides the entry to check.
   * @param requiredMimeType a required mime type that must be matched.
   * @return a {@link BatchEntry}&lt;{@link List}&lt;{@link ContentKind}&gt;,
   *     {@link List}&lt;{@link String}&gt;&gt; that lists all available kinds
   *     of content. The paired strings are the url that can access the format.
   */
  public BatchEntry<List<ContentKind>, List<String>> getAvailableKinds(LegacyEntry entry,
      String requiredMimeType) {
    // The available kinds and the paths that go with them.
    List<ContentKind> availableKinds = new ArrayList<ContentKind>();
    // Paths are added at the same index as their kinds, so position i in one list belongs to
    // position i in the other.
    List<String> availablePaths = new ArrayList<String>();

    // Determine what types can be handled with the preferred type and the best
    // exportable alternative.
    List<ContentKind> possibleKinds = new ArrayList<ContentKind>();

    // Find the preferred kind.
    ContentKind preferredKind =
      DocumentOpenMethod.GET_CONTENT.getContentKind(
        entry.getKind());
    possibleKinds.add(preferredKind);

    // For PDF, also consider the default kind.
    if (preferredKind.equals(ContentKind.PDF)) {
      possibleKinds.add(ContentKind.DEFAULT);
    }

    // Check each potential export link.
    for (ContentKind kind : possibleKinds) {

      // Check for the export link.
      String path = exportLinkProvider.getExportMimeType((EntryFields) entry, kind);

      // Keep only links that match the required mime type.
      if (path != null && OfficeMimeTypes.matchesMimeType(path, requiredMimeType)) {

        // Check if we are online.
        NetworkInfo ni = connectivity.connectivityManager.getActiveNetworkInfo();
        // Connectivity is checked again for each kind that passes, so one call may see the network
        // change between kinds.
        boolean isOnline = ni != null && ni.isConnected();

        // When offline, only include kinds that are available locally.
        if (isOnline || documentPreviewChecker.isDownloadable(entry, kind)) {
          availableKinds.add(kind);
          availablePaths.add(path);
        }
      }
    }
    // No matching link gives two empty lists, never null.
    return new BatchEntry<>(availableKinds, availablePaths);
  }
}
