/*
 * Callback that receives the loaded entry for a CreateSheetFragment and decides whether the sheet
 * stays open. It checks the result against the fragment's injected entry policy and then detaches
 * itself from the fragment.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.drive.doclist.createdocument.CreateSheetFragment;

import java.util.List;

public final class CreateSheetItemCallback extends DocListCallback {
    private CreateSheetFragment fragment;

    public CreateSheetItemCallback(CreateSheetFragment fragment, List list, AccountId accountId) {
        super(list, accountId);
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        DocEntry docEntry = (DocEntry) obj;
        CreateSheetFragment createSheetFragment = this.fragment;
        // The sheet is dismissed when no entry came back or when the policy's canRemove is false
        // for it; only a non-null entry that passes the check keeps the sheet showing.
        if (docEntry == null || !createSheetFragment.sheetCollectionProvider.canRemove((EntryAttributes) docEntry)) {
            ((DialogFragment) createSheetFragment).dismiss();
        }
        // Cleared in every case, whether or not the sheet was dismissed, so the fragment no longer
        // refers to this callback after a result.
        this.fragment.sheetCallback = null;
    }
}
