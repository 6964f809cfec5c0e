package unnamed;

import android.accounts.AuthenticatorException;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.download.DownloadSpec;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.Kind;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * A helper class to help download a set of files to local disk.
 * Provides download uri and authorization header to the caller.
 */
public final class EntryDownloadHelper 
{

  public final Context context;
  private AuthHeaderHelper authManager;
  private ExportLinkResolver downloadUrlFactory;
  private RequestSettingsUriRewriter urlSigner;
  public final EntryDatabase account;

  @Inject
  public EntryDownloadHelper(
      AuthHeaderHelper authManager, 
      ExportLinkResolver downloadUrlFactory,
      RequestSettingsUriRewriter urlSigner,
      EntryDatabase account,
      Context context) {
    this.authManager = authManager;
    this.downloadUrlFactory = downloadUrlFactory;
    this.urlSigner = urlSigner;
    this.account = account;
    this.context = context;
  }

  /**
   * Fetches download auth headers for the account; a null account throws.
   */
  Map<String, String> getAuthHeaders(AccountId accountId) {
    if (accountId == null) {
      throw new NullPointerException();
    }

    try {
      // Any authenticator, IO or account failure is logged and turns into an empty map, which
      // callers treat as "cannot download".
      return authManager.getAuthHeaders(accountId, AuthTokenType.DOWNLOAD, null, true);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // AuthenticatorException, IOException, AccountException: the token store rethrows them
      // undeclared. Failures fall through to the error below.
    }
    if (6 >= LogConfig.level) {
      Log.e("EntryDownloadHelper", String.format(Locale.US, "Could not retrieve auth token for downloading", new Object[0]));
    }
    return Collections.<String, String>emptyMap();
  }
  
  /**
   * Creates download specs for the given entries.
   *
   * @param entries a list of entries to create download requests for. All
   *        entries should belong to the same account.
   * @param subDirectory the sub-directory passed on to each download spec
   */
  ImmutableList<DownloadSpec> createDownloadSpecs(
      ImmutableList<EntryFields> entries, String subDirectory) {
    if (entries == null) {
      throw new NullPointerException();
    }
    
    ImmutableList.Builder<DownloadSpec> specs = new ImmutableList.Builder<DownloadSpec>();
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      EntryFields entry = entries.get(i);
      String fileName = entry.getFileName();
      DownloadSpec spec = null;
      boolean appendPdfExtensionIfNeeded;

      // Every kind except ordinals 4 and 6 is exported as PDF.
      ContentKind preferredContentKind = ContentKind.PDF;
      switch (entry.getKind().ordinal()) {
      case 1:
        // Entries of this kind get no download spec.
        continue;
      case 4:
      case 6:
        appendPdfExtensionIfNeeded = false;
        preferredContentKind = ContentKind.DEFAULT;
        break;
      default:
        appendPdfExtensionIfNeeded = true;
      }

      UriResult uriResult = getDownloadUri(entry, preferredContentKind);
      if (uriResult != null) {
        // Percent signs become dashes before the extension check.
        String downloadName = fileName.replace('%', '-');
        if (appendPdfExtensionIfNeeded
            && !FileExtensionUtil.getFileExtension(downloadName).equalsIgnoreCase("pdf")) {
          // The extension is appended to the dashed name, so percent signs do not survive into the
          // name. For example, "a%b" becomes "a-b.pdf".
          StringBuilder builder = new StringBuilder(
              downloadName.length() + 1 + ("pdf").length());
          builder.append(downloadName).append('.').append("pdf");
          downloadName = builder.toString();
        }
        String sanitizedFileName = FileUtils.sanitizeFileName(downloadName);
        spec = new DownloadSpec(
              uriResult.uri, uriResult.mimeType, sanitizedFileName, subDirectory);
      } else {
        if (5 >= LogConfig.level) {
          Log.w("EntryDownloadHelper", "No download URI was returned");
        }
      }

      if (spec != null) {
        specs.add(spec);
      }
    }
    // The builder is marked force-copy because its backing array is handed straight to the list;
    // zero items yield the shared empty list.
    specs.forceCopy = true;
    Object[] contents = specs.contents;
    int count = specs.size;
    ImmutableList<DownloadSpec> result;
    if (count == 0) {
      result = RegularImmutableList.EMPTY;
    } else {
      result = new RegularImmutableList<DownloadSpec>(contents, count);
    }
    return result;
  }

  /**
   * Returns the download URI and MIME type for the given entry.
   *
   * @param entry the entry to get the download URI & MIME type for
   * @param preferredContentKind the preferred content kind to export the
   *        content as (if necessary)
   */
  private UriResult getDownloadUri(EntryFields entry, ContentKind preferredContentKind) {
    // PDF exports use the fixed export URL for the entry's kind.
    if (ContentKind.PDF.equals(preferredContentKind)){
      String resourceId = entry.getResourceId();
      Kind kind = entry.getKind();
      // PDF export needs a resource id; a null id throws instead of producing a bad URL.
      if (resourceId == null) {
        throw new NullPointerException();
      }
      String baseUrl;
      UriResult uriResult;
      // Only kind ordinals 7, 3, 2 and 9 have a fixed PDF URL; any other kind returns null.
      switch (kind.ordinal()) {
        case 7:
          baseUrl = "https://docs.google.com/feeds/download/presentations/Export?id=%s&exportFormat=pdf";
          break;
        case 3:
          baseUrl = "https://docs.google.com/feeds/download/drawings/Export?id=%s&exportFormat=pdf";
          break;
        case 2:
          baseUrl = "https://docs.google.com/feeds/download/documents/export/Export?id=%s&exportFormat=pdf&format=pdf";
          break;
        case 9:
          baseUrl = "https://docs.google.com/spreadsheets/export?id=%s&exportFormat=pdf";
          break;
        default:
          return null;
      }
      // Locale.US keeps the formatting of the URL independent of the device locale.
      uriResult = new UriResult(Uri.parse(AbstractGoogleClient.configuredUrl(String.format(Locale.US, baseUrl, 
          new Object[]{resourceId}))), "application/pdf");
      return uriResult;
    }

    try {
      UriResult exportUri = downloadUrlFactory.resolveExportUri(entry.getResourceSpec(), entry.getKind(),
          entry.getTitle(), preferredContentKind);
      Messages.Settings settings = new Messages.Settings();
      settings.type = 909;
      settings.num = 1;
      settings.enabled = false;
      settings.width = 2;
      settings.locked = false;
      settings.depth = 2;
      settings.visible = false;
      settings.height = 2;
      if (exportUri == null) {
        return null;
      }

      // Export URIs that are not PDF are rewritten with these request settings before use.
      Uri signedUri = urlSigner.rewrite(exportUri.uri, settings);
      return new UriResult(signedUri, exportUri.mimeType);
    } catch (AuthenticatorException e) {
      if (5 >= LogConfig.level) {
        Log.w("EntryDownloadHelper", "Encountered exception getting download URI", e);
      }
    } catch (IOException e) {
      if (5 >= LogConfig.level) {
        Log.w("EntryDownloadHelper", "Encountered exception getting download URI", e);
      }
    } catch (AccountException e) {
      if (5 >= LogConfig.level) {
        Log.w("EntryDownloadHelper", "Encountered exception getting download URI", e);
      }
    }
    return null;
  }

  
}
