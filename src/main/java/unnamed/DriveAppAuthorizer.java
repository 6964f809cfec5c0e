/*
 * Asks the Drive API to authorize an app URI for one file and returns that app's open-with link as
 * a Uri, or null when authorization fails. A Drive client is built for the account in the resource
 * spec, the authorize request is run with retries, and the response's open-with map is looked up
 * by the same app URI. Whatever the outcome, one tracker event is sent from the finally block,
 * labelled with the exception text when an error was caught.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Authorizes a Drive app for an entry and returns the app's open-with link.
 */
@Singleton
public final class DriveAppAuthorizer {
  private DriveFactory driveProvider;
  private DriveRequestExecutor fileFetcher;
  private Tracker tracker;

  @Inject
  public DriveAppAuthorizer(DriveFactory driveProvider,
      DriveRequestExecutor fileFetcher,
      Tracker tracker) {
    this.driveProvider = driveProvider;
    this.fileFetcher = fileFetcher;
    this.tracker = tracker;
  }

  public Uri authorizeAppUri(String appUri, ResourceSpec resourceSpec) {
    TrackerEventBuilder.Builder eventBuilder =
          new TrackerEventBuilder.Builder();
    try {
      AccountId accountId = resourceSpec.accountId;
      Drive drive =
          driveProvider.createDrive(accountId).drive;
      Drive.Files files = drive.new Files();
      Drive.Files.Authorize authorizeRequest =
          files.authorize(resourceSpec.resourceId, appUri);
      authorizeRequest.setSupportsTeamDrives(true);
      authorizeRequest.setReason("118");
      authorizeRequest.setSyncType(1);
      authorizeRequest.setOpenDrive(false);
      authorizeRequest.setMutationPrecondition(false);
      authorizeRequest.setErrorRecovery(false);
      File file = fileFetcher.executeWithRetry(accountId,
          authorizeRequest);
      // A missing map, or a map without this URI, counts as unauthorized and becomes an
      // IOException, so it is recorded by the IO handler below.
      if (file.getOpenWithLinks() != null
          && file.getOpenWithLinks().containsKey(appUri)) {
        String appOpenLink = file.getOpenWithLinks().get(appUri);
        eventBuilder.category = "ApiaryDriveAppAuthorizer";
        eventBuilder.action = "appAuthorizationSucceeded";
        return Uri.parse(appOpenLink);
      } else {
        throw new IOException("App is not authorized " + appUri);
      }
    } catch (AuthenticatorException|AccountException e) {
      eventBuilder.category = "ApiaryDriveAppAuthorizer";
      eventBuilder.action = "error";
      eventBuilder.label = e.toString();
    } catch (IOException e) {
      eventBuilder.category = "ApiaryDriveAppAuthorizer";
      eventBuilder.action = "error";
      eventBuilder.label = e.toString();
    } finally {
      tracker.trackEventWithParams(TrackerSession
              .forAccount(resourceSpec.accountId,
              Tracker.TrackerSessionType.CONTENT_PROVIDER),
          eventBuilder.build());
    }
    // This is reached only after a caught exception, so callers must treat null as failure.
    return null;
  }
}
