/*
 * Lets the user edit a file in place through the local edit URI stored in its record. Files of the
 * DOC, SHEET or SLIDE type on a DriveUriUtils docs-app content URI go to
 * OpenWithActionHandler.launchEditIntent. Any other content URI gets a generic EDIT intent whose
 * output extra points back at the same URI. isEnabledFor and execute classify the file with the
 * same steps, so both must change together to keep the menu item and the action in step.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.data.FileType;
import com.google.android.apps.viewer.tracker.ActionCode;

import java.util.Map;

final class EditActionHandler extends ActionHandler {
    private Activity activity;

    EditActionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String getName() {
        return "EditActionHandler";
    }

    /**
     * The output extra reuses the input URI, so an editor that honours it writes its result back
     * to the same content URI.
     */
    private static Intent buildEditIntent(Uri uri, String mimeType) {
        Intent intent = new Intent("android.intent.action.EDIT");
        intent.setDataAndType(uri, mimeType);
        intent.putExtra("output", uri);
        intent.setFlags(3);
        return intent;
    }

    @Override
    protected ActionCode getActionCode(FileRecord fileRecord) {
        return ActionCode.ACTION_EDIT;
    }

    @Override
    public boolean isEnabledFor(FileRecord fileRecord, Resumable resumable) {
        boolean result = false;
        // Nothing is enabled while ViewFlags.ENABLE_EDIT is off, for a null record, or when the
        // edit URI is missing or is not a content URI.
        if (ViewFlags.ENABLE_EDIT && fileRecord != null) {
            FileProperty<Uri> fileProperty = FileProperty.localEditUri;
            if (fileProperty == null) {
                throw new NullPointerException();
            }
            Uri uri = fileProperty.readValue(fileRecord.bundle);
            if (uri != null && "content".equals(uri.getScheme())) {
                FileProperty<String> fileProperty2 = FileProperty.mimeType;
                if (fileProperty2 == null) {
                    throw new NullPointerException();
                }
                String type = fileProperty2.readValue(fileRecord.bundle);
                boolean isDocsAppContentUri = false;
                if (DriveUriUtils.isDocsAppContentUri(uri)) {
                    Map fileTypes = MimeTypeConfig.load(activity).mappings.fileTypes;
                    String str = null;
                    if (!(type == null)) {
                        // Parameters after a semicolon are dropped before the lookup, so
                        // "text/plain; charset=utf-8" is looked up as "text/plain"; a type with no
                        // mapping counts as UNKNOWN.
                        String[] split = type.split(";");
                        str = split[0];
                    }
                    FileType fileType = (FileType) fileTypes.get(str);
                    if (fileType == null) {
                        fileType = FileType.UNKNOWN;
                    }
                    isDocsAppContentUri = (fileType == FileType.DOC || fileType == FileType.SHEET || fileType == FileType.SLIDE);
                }
                if (isDocsAppContentUri) {
                    result = true;
                } else {
                    FileProperty<String> fileProperty3 = FileProperty.mimeType;
                    if (fileProperty3 == null) {
                        throw new NullPointerException();
                    }
                    // For anything else the action is enabled only when some activity resolves the
                    // EDIT intent built from the same URI and MIME type.
                    Intent buildEditIntent = buildEditIntent(uri, fileProperty3.readValue(fileRecord.bundle));
                    Activity activity2 = activity;
                    if (ActivityLauncher.resolveIntent(buildEditIntent, activity2, false) != null) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected FileAction getFileAction() {
        return FileAction.EDIT;
    }

    @Override
    public int getMenuId() {
        return R.id.menu_edit;
    }

    /**
     * Docs types start the Docs edit flow; other types build and launch the generic EDIT intent.
     */
    @Override
    public boolean execute(FileRecord fileRecord, Resumable resumable) {
        // A null record is rejected here; unlike isEnabledFor, this method does not itself check
        // the flag or the URI scheme.
        if (fileRecord == null) {
            return false;
        }
        FileProperty<Uri> fileProperty = FileProperty.localEditUri;
        if (fileProperty == null) {
            throw new NullPointerException();
        }
        Uri uri = fileProperty.readValue(fileRecord.bundle);
        FileProperty<String> fileProperty2 = FileProperty.mimeType;
        if (fileProperty2 == null) {
            throw new NullPointerException();
        }
        String type = fileProperty2.readValue(fileRecord.bundle);
        boolean isDocsType = false;
        // Uses the same docs-type classification as isEnabledFor, including stripping MIME
        // parameters and falling back to UNKNOWN.
        if (DriveUriUtils.isDocsAppContentUri(uri)) {
            Map fileTypes = MimeTypeConfig.load(activity).mappings.fileTypes;
            String str = null;
            if (!(type == null)) {
                String[] split = type.split(";");
                str = split[0];
            }
            FileType fileType = (FileType) fileTypes.get(str);
            if (fileType == null) {
                fileType = FileType.UNKNOWN;
            }
            if (fileType == FileType.DOC || fileType == FileType.SHEET || fileType == FileType.SLIDE) {
                isDocsType = true;
            }
        }
        if (isDocsType) {
            FileProperty<String> fileProperty3 = FileProperty.mimeType;
            if (fileProperty3 == null) {
                throw new NullPointerException();
            }
            // Docs types return whatever launchEditIntent reports, given this handler's name and a
            // string resource id.
            return OpenWithActionHandler.launchEditIntent(uri, fileProperty3.readValue(fileRecord.bundle), activity, getName(),
                    2131886175);
        }

        Object[] objArr = new Object[2];
        objArr[0] = uri;
        FileProperty<String> fileProperty4 = FileProperty.mimeType;
        if (fileProperty4 == null) {
            throw new NullPointerException();
        }
        objArr[1] = fileProperty4.readValue(fileRecord.bundle);
        String.format("Creating edit intent: uri=%s, mime-type=%s", objArr);

        FileProperty<String> fileProperty5 = FileProperty.mimeType;
        if (fileProperty5 == null) {
            throw new NullPointerException();
        }
        Intent editIntent = buildEditIntent(uri, fileProperty5.readValue(fileRecord.bundle));
        // The EDIT intent is resolved with a title taken from the same string resource; a null
        // result means no editor was found, so the method returns false.
        Intent resolvedIntent = ActivityLauncher.resolveIntentWithTitle(editIntent, activity, activity
                .getResources().getString(2131886175), false);
        if (resolvedIntent != null) {
            FileProperty<Uri> fileProperty6 = FileProperty.localDisplayUri;
            if (fileProperty6 == null) {
                throw new NullPointerException();
            }
            // A display URI that differs from the edit URI does not stop the launch.
            Uri localUri = fileProperty6.readValue(fileRecord.bundle);
            if (!uri.equals(localUri)) {
                String.format("Edit: local uri %s != edit uri %s", localUri, uri);
            }
            // The result is whether ActivityLauncher managed to start the resolved intent.
            return ActivityLauncher.launch(activity, getName(), resolvedIntent);
        }
        return false;
    }

}
