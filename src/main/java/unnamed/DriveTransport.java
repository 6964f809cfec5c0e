package unnamed;

/**
 * The HTTP transport the ACL fixer sends its Drive requests over.
 */
public final class DriveTransport {
    public final HttpTransport httpTransport = new HttpTransport();

    public DriveTransport() {
    }
}
