package unnamed;

import com.google.android.apps.docs.entry.Kind;
import com.google.api.services.drive.model.About;

import java.util.List;

/**
 * Whether an entry's content can be had as a file of a kind (such as a PDF): its content must be
 * downloadable, and a Google document must be one that the account can export to that kind (the
 * export formats of the account's metadata).
 */
public final class DocumentKindChecks {
  private DocumentKindChecks() {}

  /**
   * Whether the entry can be sent as a file (canCopy holds the download check under a scrambled
   * name): a file is sent as it is; a Google document is sent
   * exported to {@code kind}.
   */
  public static boolean supportsKind(EntryFields entry, DefaultEntryActionPolicy policy,
      AccountMetadataWithDate metadata, Kind kind) {
    if (!policy.canCopy(entry)) {
      return false;
    }
    return !entry.getKind().isGoogleDocsType || canExport(entry, metadata, kind);
  }

  /**
   * Whether the entry can be had as a file of {@code kind}: it is of that kind, or a Google
   * document the account can export to it.
   */
  public static boolean matchesKind(EntryFields entry, DefaultEntryActionPolicy policy,
      AccountMetadataWithDate metadata, Kind kind) {
    if (!policy.canCopy(entry)) {
      return false;
    }
    if (kind.equals(entry.getKind())) {
      return true;
    }
    return entry.getKind().isGoogleDocsType && canExport(entry, metadata, kind);
  }

  /** Whether the account's export formats turn the entry's MIME type into {@code kind}'s. */
  private static boolean canExport(EntryFields entry, AccountMetadataWithDate metadata, Kind kind) {
    String target = kind.toMimeType();
    List<About.ExportFormats> formats = metadata.accountMetadata.about.exportFormats;
    if (target == null || formats == null) {
      return false;
    }
    for (About.ExportFormats format : formats) {
      if (format.source != null && format.source.equals(entry.getMimeType())
          && format.targets != null && format.targets.contains(target)) {
        return true;
      }
    }
    return false;
  }
}
