package unnamed;

import com.google.api.services.drive.Drive;

/**
 * Makes the Drive client of the ACL fixer, one per OAuth token.
 */
public final class AclFixerRequestFactory {
    public AclFixerRequestFactory() {
    }

    /** A Drive client that sends the given token with each request. */
    public final Drive createDrive(DriveTransport transport, String token) {
        return new Drive.Builder(transport.httpTransport, new JsonFactory(), null)
                .setGoogleClientRequestInitializer(new DriveFactoryImpl.AuthTokenInitializer(token))
                .build();
    }
}
