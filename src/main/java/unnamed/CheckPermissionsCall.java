/*
 * A Drive call run by an access check: each execute builds a Drive client for the given auth
 * token, sends a checkPermissions request with the stored body and returns the response. The
 * stored callback is given back to the caller.
 */
package unnamed;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.CheckPermissionsRequest;

import java.io.IOException;

/**
 * Asks Drive whether people can open files, and how their sharing could be fixed if not.
 */
public final class CheckPermissionsCall implements AccessCheckTask.DriveCall {
    private final DriveService service;
    private final CheckPermissionsRequest request;
    public final DriveService.Callback callback;

    public CheckPermissionsCall(DriveService service, CheckPermissionsRequest request, DriveService.Callback callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object execute(String token) throws IOException {
        Drive drive = service.createDrive(token);
        Drive.Files files = drive.files();
        Drive.Files.CheckPermissions checkPermissions = files.new CheckPermissions(request);
        // The client initializes the request before it is executed, so the client's request
        // settings apply to it.
        drive.initialize(checkPermissions);
        return checkPermissions.execute();
    }

    @Override
    public final DriveService.Callback getCallback() {
        return callback;
    }
}
