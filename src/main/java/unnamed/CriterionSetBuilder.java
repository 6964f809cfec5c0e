/*
 * Assembles the criterion lists behind the document list's views. Every build starts with the
 * account criterion; buildBase then adds the criterion derived from the document type filter, and
 * the other builders append a sort or a parent-folder criterion on top, wrapping the result in a
 * CriterionSetImpl. Each addition is skipped when an equal criterion is already present. The
 * document type filter is read once, when the builder is made.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.ChildrenOfCollectionCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.EntriesFilterCriterion;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CriterionSetBuilder {
    public final CriterionFactory criterionFactory;
    /**
     * Taken from the filter provider at construction; later changes in the provider are not seen
     * here.
     */
    private DocumentTypeFilter documentTypeFilter;
    public final EntriesFilter sortSpec;

    private CriterionSetBuilder(CriterionFactory criterionFactory, DocumentTypeFilter documentTypeFilter, EntriesFilter entriesFilter) {
        this.criterionFactory = criterionFactory;
        this.documentTypeFilter = documentTypeFilter;
        this.sortSpec = entriesFilter;
    }

    @Inject
    public CriterionSetBuilder(CriterionFactory criterionFactory, DocListFilterProvider docListFilterProvider, EntriesFilter entriesFilter) {
        this(criterionFactory, docListFilterProvider.getDocumentTypeFilter(), entriesFilter);
    }

    /**
     * Result holds the account criterion followed by the document type criterion; building it
     * throws UnsupportedOperationException when the filter mixes MIME types with a kind that has
     * none.
     */
    public final CriterionList buildBase(AccountId accountId) {
        CriterionList buildForAccount = buildForAccount(accountId);
        Criterion fromDocumentTypeFilter = CriterionFactory.fromDocumentTypeFilter(this.documentTypeFilter);
        if (!buildForAccount.criteria.contains(fromDocumentTypeFilter)) {
            buildForAccount.criteria.add(fromDocumentTypeFilter);
        }
        return buildForAccount;
    }

    public final CriterionList buildForAccount(AccountId accountId) {
        CriterionList criterionList = new CriterionList();
        Criterion accountCriterion = new AccountCriterion(accountId);
        if (!criterionList.criteria.contains(accountCriterion)) {
            criterionList.criteria.add(accountCriterion);
        }
        return criterionList;
    }

    /**
     * Adds the entries-filter criterion with its flag set to true after the base criteria, giving
     * the order account, document type, filter.
     */
    public final CriterionSet buildForAccountAndSort(AccountId accountId, EntriesFilter entriesFilter) {
        CriterionList buildBase = buildBase(accountId);
        Criterion entriesFilterCriterion = new EntriesFilterCriterion(entriesFilter, true);
        if (!buildBase.criteria.contains(entriesFilterCriterion)) {
            buildBase.criteria.add(entriesFilterCriterion);
        }
        return new CriterionSetImpl(buildBase.criteria);
    }

    /**
     * A null spec throws before any work. For a folder spec, the set holds, in order, the account
     * criterion for the spec's account, the document type criterion, the children-of criterion for
     * the spec, and the not-in-trash criterion.
     */
    public final CriterionSet buildForChildrenOf(EntrySpec entrySpec) {
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        CriterionList buildBase = buildBase(entrySpec.accountId);
        Criterion childrenOfCollectionCriterion = new ChildrenOfCollectionCriterion(entrySpec);
        if (!buildBase.criteria.contains(childrenOfCollectionCriterion)) {
            buildBase.criteria.add(childrenOfCollectionCriterion);
        }
        Criterion notInTrashCriterion = CriterionFactory.notInTrashCriterion();
        if (!buildBase.criteria.contains(notInTrashCriterion)) {
            buildBase.criteria.add(notInTrashCriterion);
        }
        return new CriterionSetImpl(buildBase.criteria);
    }
}
