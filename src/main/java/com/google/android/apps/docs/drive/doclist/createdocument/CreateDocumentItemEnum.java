package com.google.android.apps.docs.drive.doclist.createdocument;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import unnamed.AccountId;
import unnamed.CreateDocumentActionHandler;
import unnamed.KindIconMap;
import unnamed.PackageInstallChecker;
import unnamed.ResourceDrawable;
import unnamed.SheetItem;

/**
 * The kinds of item the create menu offers: a folder and the three editor documents. Each is
 * made by {@link CreateNewDocActivity} in the chosen folder; each has a view in the create menu,
 * whose id is also the item's request code.
 */
public enum CreateDocumentItemEnum implements CreateDocumentActionHandler {
    FOLDER(Kind.COLLECTION, R.id.create_new_folder, R.string.create_new_folder),
    DOCUMENT(Kind.DOCUMENT, R.id.create_new_document, R.string.create_new_document),
    SPREADSHEET(Kind.SPREADSHEET, R.id.create_new_spreadsheet, R.string.create_new_spreadsheet),
    PRESENTATION(Kind.PRESENTATION, R.id.create_new_presentation, R.string.create_new_presentation);

    private final Kind kind;
    private final int requestCode;
    private final int titleRes;

    CreateDocumentItemEnum(Kind kind, int requestCode, int titleRes) {
        this.kind = kind;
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
        builder.iconRes = ResourceDrawable.of(KindIconMap.getLargeIconResId(kind));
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
