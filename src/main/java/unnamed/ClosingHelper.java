/*
 * Keeps an injected DriveFactory; its static closeResource executes a request and lets any
 * IOException through.
 */
package unnamed;

import java.io.IOException;

import javax.inject.Inject;

public final class ClosingHelper {

  public final DriveFactory settings;

  @Inject
  ClosingHelper(DriveFactory settings) {
    this.settings = settings;
  }

  static void closeResource(BatchRequest request) throws IOException {
    request.execute();
  }
}
