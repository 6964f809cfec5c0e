package unnamed;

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
}
