package unnamed;

import android.accounts.AuthenticatorException;
import android.content.SyncResult;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.DocEntryParserHelper;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.TeamDriveFeedParser;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Brings one entry, or one team drive, from the server into the local store on the calling
 * thread, through the same processors a metadata sync saves its feed entries with
 * ({@link SyncOptions}). Callers read the entry back from their store after the call returns.
 */
public final class EntryFetcher implements EntryExecutor {

  private static final String TAG = "EntryFetcher";

  private final ClosingHelper closingHelper;
  private final SyncOptions syncOptions;
  private final ActivityVisibilityTracker visibilityTracker;
  private final SearchStateLoader searchStateLoader;
  private final TeamDriveSyncManager teamDriveSyncManager;

  @Inject
  public EntryFetcher(ClosingHelper closingHelper, SyncOptions syncOptions,
      ActivityVisibilityTracker visibilityTracker, SearchStateLoader searchStateLoader,
      TeamDriveSyncManager teamDriveSyncManager) {
    this.closingHelper = closingHelper;
    this.syncOptions = syncOptions;
    this.visibilityTracker = visibilityTracker;
    this.searchStateLoader = searchStateLoader;
    this.teamDriveSyncManager = teamDriveSyncManager;
  }

  /** Fetches the file's metadata and saves it for the account. */
  private void fetchFile(AccountRef account, String resourceId)
      throws AuthenticatorException, AccountException, ParseException, IOException {
    Drive.Files.Get request = closingHelper.settings.createDrive(account.accountId)
        .getFile(resourceId);
    request.setFields(DocEntryParserHelper.getFields(ImmutableSyncUriString.FeedType.ENTRY, null));
    File driveFile;
    try {
      driveFile = request.execute();
    } catch (ApiException e) {
      // The server's error reply, reported as the feed fetcher reports one: its status code tells
      // the caller why (a link opener asks for access on 403).
      throw new ServerErrorException(e.statusCode, e.getMessage());
    }
    FileEntry entry = new FileEntry();
    DocEntryParserHelper.parseFile(driveFile, entry);
    process(account, entry, null);
  }

  /** Hands one feed entry to the account's sync processors, as one page of a feed. */
  private void process(AccountRef account, FeedEntry entry, ResourceSpec teamDriveSpec)
      throws ParseException {
    FeedProcessor.FeedProcessorListener handler =
        syncOptions.withAccount(account).createEntryHandler(new SyncResult(), false, teamDriveSpec);
    handler.onSyncStarted();
    handler.onFeedUri(null);
    handler.onEntry(entry);
    handler.onFeedUriDone(null, false);
  }

  /** Fetches the entry of the resource and stores it. */
  public void fetchEntry(ResourceSpec resourceSpec)
      throws AuthenticatorException, ParseException, IOException {
    AccountRef account = searchStateLoader.getAccount(resourceSpec.accountId);
    if (account == null) {
      throw new IOException("No stored account for " + resourceSpec);
    }
    try {
      fetchFile(account, resourceSpec.resourceId);
    } catch (AccountException e) {
      throw new AuthenticatorException(e);
    }
  }

  /** Fetches the entry with the id for the account and stores it; a parse failure is an IOException. */
  public void fetchEntry(AccountRef account, String resourceId)
      throws AuthenticatorException, IOException {
    try {
      fetchFile(account, resourceId);
    } catch (AccountException e) {
      throw new AuthenticatorException(e);
    } catch (ParseException e) {
      throw new IOException(e);
    }
  }

  /**
   * Fetches the team drive with the id and stores it (the team drive row and its root folder).
   * A team drive the server does not list for the account is left as it is stored.
   */
  public void fetch(AccountRef account, String teamDriveId)
      throws AuthenticatorException, IOException, AccountException, ParseException {
    DriveRequestFactory drive = closingHelper.settings.createDrive(account.accountId);
    ChangeFeedEntry found = null;
    String pageToken = null;
    do {
      Drive.Teamdrives.List request = drive.listTeamDrives();
      request.pageToken = pageToken;
      pageToken = null;
      InputStream content = request.executeUnparsed().getContent();
      JsonReader reader = new JsonReader(new InputStreamReader(content, StandardCharsets.UTF_8));
      try {
        reader.beginObject();
        while (reader.hasNext()) {
          String name = reader.nextName();
          if ("items".equals(name)) {
            reader.beginArray();
            while (reader.hasNext()) {
              ChangeFeedEntry teamDrive = new ChangeFeedEntry();
              reader.beginObject();
              TeamDriveFeedParser.parseTeamDrive(reader, teamDrive);
              reader.endObject();
              if (teamDriveId.equals(teamDrive.id)) {
                found = teamDrive;
              }
            }
            reader.endArray();
          } else if ("nextPageToken".equals(name)) {
            pageToken = reader.nextString();
          } else {
            reader.skipValue();
          }
        }
        reader.endObject();
      } finally {
        reader.close();
      }
    } while (found == null && pageToken != null);
    if (found == null) {
      if (5 >= LogConfig.level) {
        Log.w(TAG, String.format(Locale.US, "Team drive %s not found", teamDriveId));
      }
      return;
    }
    process(account, found, null);
  }

  /** Fetches the team drive with the id and stores it; see {@link #fetch}. */
  public void syncTeamDrive(AccountRef account, String teamDriveId)
      throws AuthenticatorException, IOException, AccountException, ParseException {
    fetch(account, teamDriveId);
  }

  @Override
  public void requestEntry(ResourceSpec resourceSpec)
      throws AuthenticatorException, ParseException, IOException {
    fetchEntry(resourceSpec);
  }

  @Override
  public void requestResourceSync(ResourceSpec resourceSpec)
      throws AuthenticatorException, IOException {
    try {
      fetchEntry(resourceSpec);
    } catch (ParseException e) {
      throw new IOException(e);
    }
  }

  @Override
  public void notifyChanged(ResourceSpec resourceSpec) {
    try {
      fetchEntry(resourceSpec);
    } catch (AuthenticatorException | ParseException | IOException | RuntimeException e) {
      if (6 >= LogConfig.level) {
        Log.e(TAG, String.format(Locale.US, "Failed to refresh %s", resourceSpec), e);
      }
    }
  }

  @Override
  public void requestEntrySync(EntrySpec entrySpec) {
    ResourceSpec resourceSpec = searchStateLoader.getResourceSpec(entrySpec);
    if (resourceSpec == null) {
      // An entry only stored here (not uploaded yet) has nothing to refresh from the server.
      return;
    }
    notifyChanged(resourceSpec);
  }
}
