package unnamed;

import android.accounts.AuthenticatorException;
import android.util.Log;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.DocEntryParserHelper;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.text.ParseException;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Brings one entry's stored metadata up to date with the server, on the calling thread, the way a
 * batch refresh does for many ({@link BatchRequester2}): the file's metadata is fetched with the
 * entry fields of a sync, parsed into a file entry and saved for the entry's account.
 */
public final class EntryExecutorImpl implements EntryExecutor {

  private static final String TAG = "EntryExecutor";

  private final DriveFactory driveFactory;
  private final SearchStateLoader searchStateLoader;
  private final EntrySaver entryStore;
  private final FeatureChecker syncContext;

  @Inject
  public EntryExecutorImpl(DriveFactory driveFactory, SearchStateLoader searchStateLoader,
      EntrySaver entryStore, FeatureChecker syncContext) {
    this.driveFactory = driveFactory;
    this.searchStateLoader = searchStateLoader;
    this.entryStore = entryStore;
    this.syncContext = syncContext;
  }

  @Override
  public void requestEntry(ResourceSpec resourceSpec)
      throws AuthenticatorException, ParseException, IOException {
    AccountRef account = searchStateLoader.getAccount(resourceSpec.accountId);
    if (account == null) {
      throw new IOException("No stored account for " + resourceSpec);
    }
    Drive.Files.Get request;
    try {
      request = driveFactory.createDrive(resourceSpec.accountId).getFile(resourceSpec.resourceId);
    } catch (AccountException e) {
      throw new AuthenticatorException(e);
    }
    request.setFields(DocEntryParserHelper.getFields(
        ImmutableSyncUriString.FeedType.ENTRY, syncContext));
    File driveFile = request.execute();
    FileEntry entry = new FileEntry();
    DocEntryParserHelper.parseFile(driveFile, entry);
    entryStore.saveEntry(account, entry, false, 0L, null);
  }

  @Override
  public void requestResourceSync(ResourceSpec resourceSpec)
      throws AuthenticatorException, IOException {
    try {
      requestEntry(resourceSpec);
    } catch (ParseException e) {
      throw new IOException(e);
    }
  }

  @Override
  public void notifyChanged(ResourceSpec resourceSpec) {
    try {
      requestEntry(resourceSpec);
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
