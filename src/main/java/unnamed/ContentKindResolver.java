package unnamed;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.Kind;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Resolves content kinds and mime types for entries.
 */
@Singleton
public final class ContentKindResolver {
  private FeatureChecker flags;

  @Inject
  public ContentKindResolver(FeatureChecker flags) {
    this.flags = flags;
  }

  /**
   * Returns the content kind to use when the given mime type is requested for the selected entry.
   */
  public final ContentKind contentKindFor(String requestedMimeType, LegacyEntry selectedEntry) {
    Optional<String> storedMimeType =
        resolveMime(selectedEntry, ContentKind.DEFAULT, null);
    ContentKind contentKind = ContentKind.DEFAULT;
    // PDF is chosen only when a PDF is requested and the entry's resolved type is something else.
    if ("application/pdf".equals(requestedMimeType) && storedMimeType.isPresent()
        && !"application/pdf".equals(storedMimeType.get())) {
      contentKind = ContentKind.PDF;
    }
    return contentKind;
  }

  /**
   * Converts the given requestedKind and contentKind to a mimeType.
   */
  public final String mimeTypeFor(Kind requestedKind, ContentKind contentKind,
      String defaultMimeType) {

    if (flags.isEnabled(FeatureConditions.EDITOR_APP)) {
      String googleAppsMimeType;
      // These cases use Kind ordinal positions, so reordering Kind changes which mime type each
      // kind maps to.
      switch (requestedKind.ordinal()) {
        case 2:
          googleAppsMimeType = "application/vnd.google-apps.document";
          break;
        case 3:
          googleAppsMimeType = "application/vnd.google-apps.drawing";
          break;
        case 7:
          googleAppsMimeType = "application/vnd.google-apps.presentation";
          break;
        case 9:
          googleAppsMimeType = "application/vnd.google-apps.spreadsheet";
          break;
        default:
          return defaultMimeType;
      }
      if (ContentKind.DEFAULT.equals(contentKind)) {
        return googleAppsMimeType;
      }
      if (ContentKind.PDF.equals(contentKind)) {
        return "application/pdf";
      }
      // Any content kind other than DEFAULT or PDF is rejected.
      throw new IllegalArgumentException();
    } else {
      switch (requestedKind.ordinal()) {
        case 2:
        case 9:
          if (ContentKind.DEFAULT.equals(contentKind)) {
            // With the editor feature off, a default export of kinds 2 and 9 is a zip.
            return "application/zip";
          }
          if (ContentKind.PDF.equals(contentKind)) {
            return "application/pdf";
          }
          throw new IllegalArgumentException();
        case 3:
        case 7:
          return "application/pdf";
        default:
          return defaultMimeType;
      }
    }
  }

  /**
   * Returns the mimeType of the given entry.
   *
   * @param entry The {@link EntryFields} to resolve the mime type for.
   * @param contentKind The {@link ContentKind} that further defines the mime type (e.g. to request
   *        the PDF variant of an exportable file).
   * @param policy The {@link DefaultEntryActionPolicy} used to check the entry, or null to skip
   *        the check.
   * @return The mime type of the entry, if it can be resolved.
   */
  public final Optional<String> resolveMime(EntryFields entry, ContentKind contentKind,
      DefaultEntryActionPolicy policy) {
    String entryMimeType = entry.getMimeType();
    switch (contentKind.ordinal()) {
      case 0:
        // Resolves only when the entry has both a mime type and a title, and the policy, if one is
        // given, allows copying.
        final boolean canCopy = (entryMimeType != null) && (entry.getTitle() != null)
            && ((policy == null) || (policy.canCopy((EntryAttributes) entry)));
        if (!canCopy) {
          return (Optional<String>) (Optional) Absent.INSTANCE;
        }
        final boolean isExportable = (!Strings.isNullOrEmpty(entryMimeType))
            ? entryMimeType.startsWith("application/vnd.google-apps") : false;
        if (isExportable) {
          Kind requestedKind = Kind.fromMimeType(entryMimeType);
          // A null default falls through to Absent for Google kinds that have no mapping.
          String mimeType = mimeTypeFor(requestedKind, ContentKind.DEFAULT, null);
          if (mimeType == null) {
            return (Optional<String>) (Optional) Absent.INSTANCE;
          }
          return new PresentOptional<>(mimeType);
        }
        String title = entry.getTitle();
        if (title == null) {
          throw new NullPointerException();
        }
        // For a non-Google type the title is returned in place of a mime type.
        return new PresentOptional<>(title);
      case 1:
        if (entryMimeType != null) {
          boolean isExportablePdf = (!Strings.isNullOrEmpty(entryMimeType))
              ? entryMimeType.startsWith("application/vnd.google-apps") : false;
          // The PDF variant is offered only for Google Apps types that may be copied.
          if (isExportablePdf && ((policy == null) || (policy.canCopy((EntryAttributes) entry)))) {
            return new PresentOptional<>("application/pdf");
          }
        }
        break;
      default:
      break;
    }
    return (Optional<String>) (Optional) Absent.INSTANCE;
  }
}
