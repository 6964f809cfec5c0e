package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.ParentReference;

import java.io.IOException;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Holds the Drive factory and request executor that are injected together.
 */
public final class DriveProviders {
  public final DriveFactory driveProvider;
  public final DriveRequestExecutor fileFetcher;

  @Inject
  public DriveProviders(DriveFactory driveProvider,
      DriveRequestExecutor fileFetcher) {
    this.driveProvider = driveProvider;
    this.fileFetcher = fileFetcher;
  }

  /**
   * Makes a new, empty file of the MIME type (a folder for the folder type) on the server, in the
   * parent folder when one is given, and returns its resource spec.
   */
  public ResourceSpec newEmptyEntry(AccountId accountId, String title, String mimeType,
      String parentResourceId) throws AuthenticatorException, AccountException, IOException {
    File file = new File();
    file.title = title;
    file.set("mimeType", mimeType);
    if (parentResourceId != null) {
      ParentReference parent = new ParentReference();
      parent.id = parentResourceId;
      file.parents = Collections.singletonList(parent);
    }
    File created = driveProvider.createDrive(accountId).insertFile(file).execute();
    return new ResourceSpec(accountId, created.id);
  }
}
