/*
 * Runs Drive file changes for one entry (trash or delete, removal from a parent, metadata updates,
 * parent moves and copies) for the account named in a ResourceSpec. Each mutating method gets a
 * client from driveProvider, builds a Drive request, sends it through
 * requestExecutor.executeWithRetry, then reports a code to the OperationCallback and returns the
 * matching OperationResponseType. Code 0 with SUCCESS follows a completed request, 3 with
 * RECOVERABLE_ERROR follows an IOException, and 1 with UNRECOVERABLE_ERROR follows an
 * authenticator or account failure. copyToParent differs: it executes its request directly and
 * signals failure by returning null, with no callback.
 */
package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveRequest;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.ParentReference;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class DriveFileOperations {

    public final Connectivity connectivity;
    /**
     * Each operation asks this for a client by accountId, so no client is held between calls.
     */
    private DriveFactory driveProvider;
    private DriveRequestExecutor requestExecutor;

    @Inject
    public DriveFileOperations(DriveFactory driveProvider, DriveRequestExecutor requestExecutor, Connectivity connectivity) {
        this.driveProvider = driveProvider;
        this.requestExecutor = requestExecutor;
        this.connectivity = connectivity;
    }

    /**
     * Holds the settings shared by updateFile and updateFileParentsAndDate: the int becomes the
     * reason string (12 becomes "12"), syncType becomes 2, and openDrive, mutationPrecondition and
     * errorRecovery are all turned off. setTrashed writes the same values inline for its Delete
     * and Update requests.
     */
    private static void setUpdateDefaults(Drive.Files.Update update, int i) {
        update.reason = String.valueOf(i);
        update.syncType = 2;
        update.openDrive = false;
        update.mutationPrecondition = false;
        update.errorRecovery = false;
    }

    /**
     * Moves the entry to trash, or deletes it outright when permanently is true, and sends i as
     * the request reason. Both branches go through executeWithRetry and report their result the
     * same way.
     */
    public final OperationResponseType setTrashed(ResourceSpec spec, OperationCallback callback, boolean permanently, int i) {
        Throwable throwable;
        DriveRequestFactory client;
        try {
            if (false) {
                throw new IOException();
            }
            if (false) {
                throw (AccountException) null;
            }
            client = driveProvider.createDrive(spec.accountId);
            DriveRequest request;
            if (permanently) {
                String resourceId = spec.resourceId;
                Drive.Files files = client.drive.new Files();
                // Permanent path: a Delete request is built on the client's Drive and initialized
                // by it before its options are set, and it is marked as supporting team drives.
                Drive.Files.Delete delete = files.new Delete(resourceId);
                client.drive.initialize(delete);
                delete.supportsTeamDrives = true;
                delete.reason = String.valueOf(i);
                delete.syncType = 2;
                delete.openDrive = false;
                delete.mutationPrecondition = false;
                delete.errorRecovery = false;
                request = delete;
            } else {
                // Trash path: an Update whose body carries only labels.trashed = true, so no other
                // metadata is sent.
                File file = new File();
                File.Labels labels = new File.Labels();
                labels.trashed = true;
                file.labels = labels;
                Drive.Files.Update updateRequest = client.updateFile(spec.resourceId, file);
                // no_change and updateViewedDate false keep both the modified and viewed dates as
                // they are, so trashing is not recorded as an edit or a view.
                updateRequest.modifiedDateBehavior = "no_change";
                updateRequest.updateViewedDate = false;
                updateRequest.reason = String.valueOf(i);
                updateRequest.syncType = 2;
                updateRequest.openDrive = false;
                updateRequest.mutationPrecondition = false;
                updateRequest.errorRecovery = false;
                request = updateRequest;
            }
            requestExecutor.executeWithRetry(spec.accountId, request);
            callback.onResult(0, null);
            return OperationResponseType.SUCCESS;
        } catch (IOException e) {
            // Network or request failures map to code 3 and RECOVERABLE_ERROR.
            callback.onResult(3, e);
            return OperationResponseType.RECOVERABLE_ERROR;
        } catch (AuthenticatorException e) {
            throwable = e;
        } catch (AccountException e2) {
            throwable = e2;
        }
        // Reached only from the authenticator or account catches, which both report code 1 and
        // return UNRECOVERABLE_ERROR.
        callback.onResult(1, throwable);
        return OperationResponseType.UNRECOVERABLE_ERROR;
    }

    /**
     * Removes the entry from a parent using a Remove request. The reason is fixed at "905" and is
     * not passed in.
     */
    public final OperationResponseType removeFromParent(ResourceSpec resourceSpec, ResourceSpec parentSpec, OperationCallback callback) {
        Throwable throwable;
        DriveRequestFactory client;
        try {
            if (false) {
                throw new IOException();
            }
            if (false) {
                throw (AccountException) null;
            }
            client = driveProvider.createDrive(resourceSpec.accountId);
            String resourceId = resourceSpec.resourceId;
            Drive.Files files = client.drive.new Files();
            Drive.Files.Remove remove = files.new Remove(resourceId);
            client.drive.initialize(remove);
            remove.reason = "905";
            remove.syncType = 2;
            remove.openDrive = false;
            remove.mutationPrecondition = false;
            remove.errorRecovery = false;
            // parentId is set only when a parent is given; with null the Remove request goes out
            // without it.
            if (parentSpec != null) {
                remove.parentId = parentSpec.resourceId;
            }
            requestExecutor.executeWithRetry(resourceSpec.accountId, remove);
            callback.onResult(0, null);
            return OperationResponseType.SUCCESS;
        } catch (IOException e) {
            callback.onResult(3, e);
            return OperationResponseType.RECOVERABLE_ERROR;
        } catch (AuthenticatorException e) {
            throwable = e;
        } catch (AccountException e2) {
            throwable = e2;
        }
        callback.onResult(1, throwable);
        return OperationResponseType.UNRECOVERABLE_ERROR;
    }

    /**
     * Sends inputModel as the update body. updateModificationTime chooses modifiedDateBehavior:
     * true gives drive_ui_offline and false gives no_change. updateViewedDate acts only when it is
     * false; when true, the request keeps whatever value updateFile gave it.
     */
    final OperationResponseType updateFile(ResourceSpec resourceSpec, File inputModel, boolean updateModificationTime, boolean updateViewedDate, OperationCallback callback, int i) {
        Throwable throwable;
        Drive.Files.Update request;
        try {
            if (false) {
                throw new IOException();
            }
            if (false) {
                throw (AccountException) null;
            }
            request = driveProvider.createDrive(resourceSpec.accountId).updateFile(resourceSpec.resourceId, inputModel);
            if (!updateViewedDate) {
                request.updateViewedDate = false;
            }
            if (updateModificationTime) {
                request.modifiedDateBehavior = "drive_ui_offline";
            } else {
                request.modifiedDateBehavior = "no_change";
            }
            // Runs after the date settings. It touches only reason, syncType and the three flags,
            // so it does not overwrite them.
            setUpdateDefaults(request, i);
            requestExecutor.executeWithRetry(resourceSpec.accountId, request);
            callback.onResult(0, null);
            return OperationResponseType.SUCCESS;
        } catch (IOException e) {
            callback.onResult(3, e);
            return OperationResponseType.RECOVERABLE_ERROR;
        } catch (AuthenticatorException e) {
            throwable = e;
        } catch (AccountException e2) {
            throwable = e2;
        }
        callback.onResult(1, throwable);
        return OperationResponseType.UNRECOVERABLE_ERROR;
    }

    /**
     * Moves the entry between collections and sets its modified date to crossTime in one Update:
     * toCollections feed addParents and fromCollections feed removeParents.
     */
    public final OperationResponseType updateFileParentsAndDate(ResourceSpec resourceSpec, ImmutableSet<ResourceSpec> toCollections, ImmutableSet<ResourceSpec> fromCollections, Date crossTime, OperationCallback callback, int i) {
        Throwable throwable;
        DriveRequestFactory client;
        try {
            if (false) {
                throw (ApiException) null;
            }
            if (false) {
                throw (AccountException) null;
            }
            client = driveProvider.createDrive(resourceSpec.accountId);
            File fileUpdate = new File();
            // The body carries only modifiedDate, built from crossTime through PageToken.
            fileUpdate.modifiedDate = new PageToken(crossTime);
            Drive.Files.Update update = client.updateFile(resourceSpec.resourceId, fileUpdate);
            update.updateViewedDate = false;
            update.modifiedDateBehavior = "drive_ui_offline";

            // Several collections are sent as a comma-separated list of resourceIds; the same
            // holds for removeParents.
            Iterator<ResourceSpec> toIterator = toCollections.iterator();
            while (toIterator.hasNext()) {
                String toId = toIterator.next().resourceId;
                // Ids are joined with commas. Starting from null, ids A then B give "A" and then
                // "A,B". An empty set leaves the field as the request had it.
                update.addParents = update.addParents == null ? toId : update.addParents + "," + toId;
            }

            Iterator<ResourceSpec> fromIterator = fromCollections.iterator();
            while (fromIterator.hasNext()) {
                String fromId = fromIterator.next().resourceId;
                update.removeParents = update.removeParents == null ? fromId : update.removeParents + "," + fromId;
            }

            setUpdateDefaults(update, i);

            requestExecutor.executeWithRetry(resourceSpec.accountId, update);
            callback.onResult(0, null);
            return OperationResponseType.SUCCESS;
        } catch (ApiException apiError) {
            // An ApiException that GenoaErrorUtils reads as share-out not permitted gets code 4
            // and is unrecoverable. Any other ApiException is treated like an IOException: code 3,
            // recoverable.
            if (GenoaErrorUtils.isShareOutNotPermitted(apiError)) {
                callback.onResult(4, apiError);
                return OperationResponseType.UNRECOVERABLE_ERROR;
            }
            callback.onResult(3, apiError);
            return OperationResponseType.RECOVERABLE_ERROR;
        } catch (IOException e2) {
            callback.onResult(3, e2);
            return OperationResponseType.RECOVERABLE_ERROR;
        } catch (AuthenticatorException e) {
            throwable = e;
        } catch (AccountException e4) {
            throwable = e4;
        }
        callback.onResult(1, throwable);
        return OperationResponseType.UNRECOVERABLE_ERROR;
    }

    /**
     * Copies the entry into parentSpec's collection and returns a spec for the copy in the same
     * account. The request runs once through copy.execute(), not through executeWithRetry. Any
     * exception while getting the client or executing gives null, and no callback is called.
     */
    public final ResourceSpec copyToParent(ResourceSpec resourceSpec, ResourceSpec parentSpec) {
        ParentReference parentReference = new ParentReference();
        // This line runs before the try, so a null parentSpec throws instead of returning null.
        parentReference.id = parentSpec.resourceId;
        List<ParentReference> parentReferences = Collections.singletonList(parentReference);

        File file = new File();
        // The copy body lists this single parent, so the new file is placed under just that
        // collection.
        file.parents = parentReferences;

        File copiedFile;
        try {
            DriveRequestFactory client = driveProvider.createDrive(resourceSpec.accountId);

            Drive drive = client.drive;
            String resourceId = resourceSpec.resourceId;

            Drive.Files files = drive.new Files();
            Drive.Files.Copy copy = files.new Copy(resourceId, file);
            drive.initialize(copy);
            copy.supportsTeamDrives = true;

            copiedFile = copy.execute();
            return new ResourceSpec(resourceSpec.accountId, copiedFile.id);
        } catch (Exception e) {
            return null;
        }
    }
}
