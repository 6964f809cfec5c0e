package unnamed;

import com.google.api.services.drive.Drive;

/**
 * The ACL fixer's access to Drive: the transport, the token source, the client factory and the
 * queue its requests run on. Results go to a {@link Callback}.
 */
public final class DriveService {
    /** Error code: the account could not be authorized. */
    public static final int ERROR_INVALID_USER = 2;
    /** Error code: there is no network. */
    public static final int ERROR_NO_NETWORK = 3;
    /** Error code: the request failed. */
    public static final int ERROR_INTERNAL = 4;

    public final DriveTransport transport;
    public final DriveAuthHelper authHelper;
    public final AclFixerRequestFactory requestFactory;
    public final DriveRequestQueue requestQueue;

    public DriveService(DriveTransport transport, DriveAuthHelper authHelper,
            AclFixerRequestFactory requestFactory, DriveRequestQueue requestQueue) {
        this.transport = transport;
        this.authHelper = authHelper;
        this.requestFactory = requestFactory;
        this.requestQueue = requestQueue;
    }

    /** A Drive client that acts with the given token. */
    public final Drive createDrive(String token) {
        return requestFactory.createDrive(transport, token);
    }

    /** Told the outcome of one request, on the main thread. */
    public interface Callback {
        void onSuccess(Object response);

        void onError(int errorCode, Exception exception);
    }
}
