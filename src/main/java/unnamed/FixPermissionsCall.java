/*
 * Each execution builds a Drive client from the given token and sends the held request, and
 * getCallback hands back the caller's callback.
 */
package unnamed;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FixPermissionsRequest;

import java.io.IOException;

/**
 * Asks Drive to widen the sharing of files as the fix option says.
 */
public final class FixPermissionsCall implements AccessCheckTask.DriveCall {
    private final DriveService service;
    private final FixPermissionsRequest request;
    public final DriveService.Callback callback;

    public FixPermissionsCall(DriveService service, FixPermissionsRequest request, DriveService.Callback callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object execute(String token) throws IOException {
        // A new client is made per call, so each execution uses the token passed to it then.
        Drive drive = service.createDrive(token);
        Drive.Files files = drive.files();
        Drive.Files.FixPermissions fixPermissions = files.new FixPermissions(request);
        // initialize applies the client's settings to the request before it is sent.
        drive.initialize(fixPermissions);
        // Returns the parsed response; an IOException from the call passes to the caller.
        return fixPermissions.execute();
    }

    @Override
    public final DriveService.Callback getCallback() {
        return callback;
    }
}
