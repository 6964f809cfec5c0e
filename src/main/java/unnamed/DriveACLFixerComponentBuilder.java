/*
 * Lazily assembles one DriveService from a transport, an auth helper, a request factory and a
 * request queue. Each dependency is created with its default constructor only if it is not already
 * set. The service is built on the first getFixer call, and that same instance is returned on
 * every later call.
 */
package unnamed;

public final class DriveACLFixerComponentBuilder {
  private DriveService fixer;

  public final DriveService getFixer() {
    if (this.fixer == null) {
      if (this.transport == null) {
        this.transport = new DriveTransport();
      }
      DriveTransport transport = this.transport;
      if (this.authHelper == null) {
        this.authHelper = new DriveAuthHelper();
      }
      DriveAuthHelper authHelper = this.authHelper;
      if (this.requestFactory == null) {
        this.requestFactory = new AclFixerRequestFactory();
      }
      AclFixerRequestFactory requestFactory = this.requestFactory;
      if (this.requestQueue == null) {
        this.requestQueue = new DriveRequestQueue();
      }
      this.fixer = new DriveService(transport,
          authHelper,
          requestFactory,
          this.requestQueue);
    }
    return this.fixer;
  }

  private AclFixerRequestFactory requestFactory;
  private DriveAuthHelper authHelper;
  private DriveTransport transport;
  private DriveRequestQueue requestQueue;

  public DriveACLFixerComponentBuilder() {
  }
}
