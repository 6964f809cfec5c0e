package com.google.android.apps.docs.drive.doclist.createdocument;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.drive.capture.DocScannerActivity;
import com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity;
import com.google.android.apps.docs.drive.filepicker.PickFilesToUploadActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import unnamed.AccountId;
import unnamed.CreateDocumentActionHandler;
import unnamed.KindIconMap;
import unnamed.PackageInstallChecker;
import unnamed.ResourceDrawable;
import unnamed.SheetItem;

/**
 * The kinds of item the create menu offers: a folder, an upload, a scan and the three editor
 * documents. A folder or document is made by {@link CreateNewDocActivity} in the chosen folder;
 * an upload or a scan goes there from its own screen. Each has a view in the create menu, whose id
 * is also the item's request code.
 */
public enum CreateDocumentItemEnum implements CreateDocumentActionHandler {
    FOLDER(Kind.COLLECTION, R.id.create_new_folder, R.string.create_new_folder),
    /** Files from the system's picker, uploaded into the folder. */
    UPLOAD(R.drawable.upload_menu_icon, R.id.create_new_upload, R.string.create_new_upload) {
        @Override
        public Intent createIntent(Context context, AccountId accountId, EntrySpec entrySpec) {
            return PickFilesToUploadActivity.createIntent(context, accountId, entrySpec);
        }
    },
    /** Pages from the camera, scanned into a PDF in the folder; only on a device with a camera. */
    SCAN(R.drawable.create_document_scan_shortcut, R.id.create_new_scan, R.string.create_new_scan) {
        @Override
        public Intent createIntent(Context context, AccountId accountId, EntrySpec entrySpec) {
            return DocScannerActivity.createIntent(context, accountId, entrySpec);
        }

        @Override
        public boolean isAvailable(Context context, PackageInstallChecker packageInstallChecker) {
            return DocScannerActivity.isCameraAvailable(context);
        }
    },
    DOCUMENT(Kind.DOCUMENT, R.id.create_new_document, R.string.create_new_document),
    SPREADSHEET(Kind.SPREADSHEET, R.id.create_new_spreadsheet, R.string.create_new_spreadsheet),
    PRESENTATION(Kind.PRESENTATION, R.id.create_new_presentation, R.string.create_new_presentation);

    private final Kind kind;
    private final int iconRes;
    private final int requestCode;
    private final int titleRes;

    CreateDocumentItemEnum(Kind kind, int requestCode, int titleRes) {
        this.kind = kind;
        this.iconRes = KindIconMap.getLargeIconResId(kind);
        this.requestCode = requestCode;
        this.titleRes = titleRes;
    }

    CreateDocumentItemEnum(int iconRes, int requestCode, int titleRes) {
        this.kind = null;
        this.iconRes = iconRes;
        this.requestCode = requestCode;
        this.titleRes = titleRes;
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public Intent createIntent(Context context, AccountId accountId, EntrySpec entrySpec) {
        return CreateNewDocActivity.createIntent(context, kind.name(), accountId, entrySpec);
    }

    /** The sheet row for this item, which runs the given action when clicked. */
    @Override
    public SheetItem scheduleTask(Runnable runnable) {
        SheetItem.Builder builder = SheetItem.builder();
        builder.titleRes = titleRes;
        builder.iconRes = ResourceDrawable.of(iconRes);
        builder.action = runnable;
        return builder.build();
    }

    /**
     * Every item can be made here: the new document activity creates it online, or hands it to
     * the editor app that the document kind is configured with.
     */
    @Override
    public boolean isAvailable(Context context, PackageInstallChecker packageInstallChecker) {
        return true;
    }
}
