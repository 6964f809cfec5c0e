/*
 * Loads the entries to preview in the background and hands the resulting cursor to the activity.
 * With no doc-list query in the intent it wraps the activity's single initial entry; otherwise it
 * runs the query with a no-collection criterion added. The cursor is stored in the activity's
 * preview data during run, before onResult delivers it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.doclist.cursor.DocListQuery;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.preview.DocumentPreviewActivity;

public final class PreviewLoadTask extends AsyncCallback {
    private Bundle extras;
    private Intent intent;
    private DocumentPreviewActivity activity;

    public PreviewLoadTask(DocumentPreviewActivity documentPreviewActivity, Intent intent, Bundle bundle) {
        super();
        this.activity = documentPreviewActivity;
        this.intent = intent;
        this.extras = bundle;
    }

    @Override
    public final void onResult(Object obj) {
        FullEntryCursor fullEntryCursor = (FullEntryCursor) obj;
        // Delivers the cursor together with the extras given at construction.
        this.activity.onEntriesLoaded(fullEntryCursor, this.extras);
    }

    @Override
    public final Object run(Object obj) throws EntryFetchException {
        FullEntryCursor docListEntryCursor;
        DocListQuery docListQuery = (DocListQuery) this.intent.getParcelableExtra("docListQuery");
        // Without a query only one entry is previewed; initialEntrySpec must then be set, or a
        // NullPointerException is thrown.
        if (docListQuery == null) {
            DocumentPreviewActivity documentPreviewActivity = this.activity;
            EntrySpec entrySpec = documentPreviewActivity.initialEntrySpec;
            if (entrySpec == null) {
                throw new NullPointerException();
            }
            docListEntryCursor = documentPreviewActivity.accountSupplier.create(
                    new SingleEntryCursor(documentPreviewActivity.entryResolver.getEntry(entrySpec)), null);
        } else {
            DocumentPreviewActivity documentPreviewActivity2 = this.activity;
            if (docListQuery == null) {
                throw new NullPointerException();
            }
            CriterionList criterionList = new CriterionList(docListQuery.criterionSet);
            CriterionFactory criterionFactory = documentPreviewActivity2.openHelper;
            Criterion noCollectionCriterion = criterionFactory.noCollectionCriterion();
            // The no-collection criterion is added only when absent, so it is never duplicated in
            // the list.
            if (!criterionList.criteria.contains(noCollectionCriterion)) {
                criterionList.criteria.add(noCollectionCriterion);
            }
            // Sort, field set and limit are taken unchanged from the query.
            docListEntryCursor = documentPreviewActivity2.entryResolver.queryEntries(
                    new CriterionSetImpl(criterionList.criteria),
                    docListQuery.appliedSort, docListQuery.fieldSet, docListQuery.limit);
        }
        DocumentPreviewActivity.PreviewData previewData = this.activity.previewData;
        // previewData.entries must already exist; otherwise run fails with IllegalStateException
        // before the cursor is stored.
        if (!(previewData.entries != null)) {
            throw new IllegalStateException();
        }
        previewData.entries.set(docListEntryCursor);
        return docListEntryCursor;
    }
}
