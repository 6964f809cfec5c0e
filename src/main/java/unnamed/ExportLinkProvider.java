package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.io.IOException;

/**
 * Where and as what an entry's content is exported: the URI to download it from in a given content
 * kind, and the MIME type it comes in. Implemented by {@link ExportLinkResolver}.
 */
public interface ExportLinkProvider {
  /** The export URI and MIME type of the resource of this kind and MIME type, or null. */
  UriResult resolveExportUri(ResourceSpec resourceSpec, Kind kind, String mimeType,
      ContentKind contentKind) throws AuthenticatorException, IOException, AccountException;

  /** The export URI and MIME type of the entry's content of this kind, or null. */
  UriResult resolveEntryExportUri(LegacyEntry entry, ContentKind contentKind)
      throws AuthenticatorException, IOException, AccountException;

  /** The MIME type that the entry's content of this kind is exported as; null when none. */
  String getExportMimeType(EntryFields entry, ContentKind contentKind);
}
