/*
 * Resolves where an entry's exported content can be downloaded. When no export MIME type applies,
 * it builds a direct content URL. Otherwise it fetches the file's export links from Drive and
 * picks the link for that MIME type, or rewrites another link's exportFormat parameter. Failed
 * lookups are reported to the tracker and yield null, and a non-null result pairs the URI with the
 * entry's MIME type.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;
import com.google.api.services.drive.Drive;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

public final class ExportLinkResolver implements ExportLinkProvider{

  /**
   * Export MIME types whose link can be derived from any other export link by setting the
   * exportFormat query parameter, for example image/png to png.
   */
  private static ImmutableMap<String, String> exportFormats = ImmutableMap.of("text/tab-separated-values", "tsv", "image/jpeg", "jpeg", "image/png", "png", "image/svg+xml", "svg");
  private ContentKindResolver mimeTypeResolver;
  private DriveProviders driveRequests;
  private Tracker tracker;

  @Inject
  public ExportLinkResolver(DriveProviders driverequests, ContentKindResolver contentkindresolver,
      Tracker tracker) {
    this.mimeTypeResolver = contentkindresolver;
    this.driveRequests = driverequests;
    this.tracker = tracker;
  }

  /**
   * Builds an entry feed URI through ResourceRequestBuilder, whose request fetches the file
   * contents; a null spec throws NullPointerException.
   */
  public static String buildExportUrl(ResourceSpec resourcespec) {
    if (resourcespec == null) {
      throw new NullPointerException();
    } else {
      GenoaRequestUriBuilder requestBuilder = new ResourceRequestBuilder(resourcespec);
      ImmutableSyncUriString.FeedType feedType = ImmutableSyncUriString.FeedType.ENTRY;
      Messages.Settings settings = new Messages.Settings();
      settings.type = 909;
      settings.num = 1;
      settings.enabled = false;
      settings.width = 2;
      settings.locked = false;
      settings.depth = 2;
      settings.visible = false;
      settings.height = 2;
      return requestBuilder.buildUri(feedType, settings).uriString;
    }
  }

  /**
   * Records an event under a service session for the account, labelled with the export MIME type
   * that could not be resolved.
   */
  private void trackExportFailure(AccountId accountId, String exportMimeType) {
    Tracker tracker1 = tracker;
    TrackerSession trackerSession = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
    TrackerEventBuilder.Builder builder1 = new TrackerEventBuilder.Builder();
    String eventLabel = String.format("ExportMimeType:%s, ExportFormat:%s", new Object[] {
        exportMimeType, null
    });
    builder1.label = eventLabel;
    TrackerEvent TrackerEventBuilder = builder1.build();
    tracker1.trackEventWithParams(trackerSession, TrackerEventBuilder);
  }


  @Override
  public UriResult resolveExportUri(ResourceSpec resourcespec, Kind kind, String mimeType, ContentKind contentkind)
      throws AuthenticatorException, IOException, AccountException {
    if (resourcespec == null) {
      return null;
    }
    Uri uri = null;
    // The resolver is called with a null own MIME type, and a null answer sends the entry down the
    // direct content URL path instead of using export links.
    String exportMimeType = mimeTypeResolver.mimeTypeFor(kind, contentkind, null);

    if (exportMimeType == null) {
      uri = Uri.parse(buildExportUrl(resourcespec));
    } else {
      AccountId accountId = resourcespec.accountId;
      DriveProviders driverequests = driveRequests;
      String fileResourceId = resourcespec.resourceId;
      if (fileResourceId == null) {
        throw new NullPointerException();
      }
      Drive.Files.Get get = driverequests.driveProvider.createDrive(accountId).getFile(fileResourceId);
      get.reason = "112";
      get.syncType = 2;
      get.openDrive = false;
      get.mutationPrecondition = false;
      get.errorRecovery = false;
      // The metadata request is retried by the file fetcher, and only its exportLinks map, keyed
      // by MIME type, is used.
      Map map = driverequests.fileFetcher.executeWithRetry(accountId, get).exportLinks;
      // With no links at all, the failure is tracked and uri stays null, so the method returns
      // null.
      if (map == null || map.isEmpty()) {
        trackExportFailure(accountId, exportMimeType);
      } else {
        String directLink = (String)map.get(exportMimeType);
        if (directLink != null) {
          uri = Uri.parse(directLink);
        } else {
          // Fall back to rewriting the format of another export link
          String formatParam = exportFormats.get(exportMimeType);
          if (formatParam != null) {
            // Uses whichever link the map's iterator yields first as a template; for example, a
            // missing image/png link becomes that link with exportFormat=png.
            Uri templateUri = Uri.parse((String)map.values().iterator().next());
            if (formatParam == null) {
              throw new NullPointerException();
            }
            uri = UriUtils.replaceQueryParameter(templateUri, "exportFormat", formatParam);
          } else {
            Object aobj[] = new Object[2];
            aobj[0] = exportMimeType;
            aobj[1] = map;
            // A type with neither a direct link nor a format mapping is tracked as a failure and
            // leads to a null result.
            trackExportFailure(accountId, exportMimeType);
          }
        }
      }
    }

    if (uri == null) {
      return null;
    }

    // The result's MIME type is requested again, this time with the caller's MIME type supplied.
    return new UriResult(uri, mimeTypeResolver.mimeTypeFor(kind, contentkind, mimeType));
  }

  @Override
  public UriResult resolveEntryExportUri(LegacyEntry entry, ContentKind contentkind)
      throws AuthenticatorException, IOException, AccountException {
    return resolveExportUri(entry.getResourceSpec(), entry.getKind(), entry.getMimeType(), contentkind);
  }

  @Override
  public String getExportMimeType(EntryFields localentryfields, ContentKind contentkind) {
    return mimeTypeResolver.mimeTypeFor(localentryfields.getKind(), contentkind, localentryfields.getMimeType());
  }

}
