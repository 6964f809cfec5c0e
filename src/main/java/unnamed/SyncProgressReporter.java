package unnamed;

import android.accounts.AuthenticatorException;

import com.google.api.services.drive.Drive;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the account's capabilities (the server's About resource: quota, features, largest change
 * id) current in the AccountMetadata row that {@link AccountAboutContentReader} reads them from.
 */
@Singleton
public final class SyncProgressReporter {

  private final DriveFactory driveFactory;
  private final EntryDatabase entryDatabase;

  @Inject
  public SyncProgressReporter(DriveFactory driveFactory, EntryDatabase entryDatabase) {
    this.driveFactory = driveFactory;
    this.entryDatabase = entryDatabase;
  }

  /**
   * Fetches the account's About resource, stores it with the time it was fetched, and makes the
   * reader read it again.
   */
  public void updateAccountCapability(AccountAboutContentReader reader, AccountId accountId)
      throws AuthenticatorException, IOException, AccountException {
    DriveRequestFactory drive = driveFactory.createDrive(accountId);
    Drive.About.Get request = drive.drive.new About().new Get();
    drive.drive.initialize(request);
    String aboutData = request.executeUnparsed().parseAsString();
    long largestChangeId;
    try {
      largestChangeId = new JSONObject(aboutData).optLong("largestChangeId", 0L);
    } catch (JSONException e) {
      throw new IOException("Unreadable About resource", e);
    }
    AccountRef account = entryDatabase.getEntryByResource(accountId);
    FeedResponse response = entryDatabase.getCollectionOf(account);
    response.aboutData = aboutData;
    response.feedTime = largestChangeId;
    response.date = new Date();
    response.save();
    reader.clearCache(accountId);
  }

  /**
   * Fetches the account's About resource with the count of changes after startChangeId (at most
   * maxChangeIdCount are counted), as the changelog sync reads it.
   */
  public com.google.android.apps.docs.network.AccountMetadataEntry fetchAccountMetadata(
      AccountId accountId, long startChangeId, int maxChangeIdCount, boolean includeSubscribed)
      throws AuthenticatorException, IOException, AccountException {
    DriveRequestFactory drive = driveFactory.createDrive(accountId);
    Drive.About.Get request = drive.drive.new About().new Get();
    drive.drive.initialize(request);
    request.startChangeId = startChangeId;
    request.maxChangeIdCount = (long) maxChangeIdCount;
    request.includeSubscribed = includeSubscribed;
    return com.google.android.apps.docs.network.AccountMetadataEntry.BaselineLoader.fromString(
        request.executeUnparsed().parseAsString());
  }
}
