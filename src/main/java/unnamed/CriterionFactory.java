/*
 * Builds the criteria that narrow an entry list. Instance methods append an account or
 * entries-filter criterion to a CriterionList, skipping any criterion the list already holds by
 * equals. Static methods turn a DocumentTypeFilter into a kind-based or MIME-type-based criterion,
 * and fetch shared single-purpose criteria from SimpleCriterion's lookup map by key.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.EntriesFilterCriterion;
import com.google.android.apps.docs.app.model.navigation.KindFilterCriterion;
import com.google.android.apps.docs.app.model.navigation.MimeTypeCriterion;
import com.google.android.apps.docs.app.model.navigation.SimpleCriterion;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.Kind;

import java.util.Iterator;

import javax.inject.Inject;

public final class CriterionFactory {
    @Inject
    public CriterionFactory() {
    }

    /** Adds the criterion for the account's entries, unless the list already holds it. */
    public final void addAccountCriterion(AccountId accountId, CriterionList criterionList) {
        AccountCriterion criterion = new AccountCriterion(accountId);
        if (!criterionList.criteria.contains(criterion)) {
            criterionList.criteria.add(criterion);
        }
    }

    /** Adds the criterion for the entries the filter lets through, unless the list already holds it. */
    public final void addEntriesFilterCriterion(EntriesFilter filter, boolean isInherited,
            CriterionList criterionList) {
        EntriesFilterCriterion criterion = new EntriesFilterCriterion(filter, isInherited);
        if (!criterionList.criteria.contains(criterion)) {
            criterionList.criteria.add(criterion);
        }
    }

    /**
     * Chooses the criterion type from the filter. With no MIME types, the kinds alone give a
     * KindFilterCriterion; for example, a filter holding only kinds gives that criterion over the
     * same kind set. Otherwise every kind must have a MIME type, or an
     * UnsupportedOperationException naming the first failing kind is thrown.
     */
    public static Criterion fromDocumentTypeFilter(DocumentTypeFilter documentTypeFilter) {
        ImmutableSet immutableSet = documentTypeFilter.kinds;
        if (documentTypeFilter.mimeTypes.isEmpty()) {
            return new KindFilterCriterion(immutableSet);
        }
        ImmutableSet mimeTypes = documentTypeFilter.getMimeTypes();
        Iterator it = immutableSet.iterator();
        while (it.hasNext()) {
            Kind kind = (Kind) it.next();
            if (!kind.hasMimeType) {
                Object[] objArr = new Object[1];
                objArr[0] = kind.toString();
                throw new UnsupportedOperationException(String.format("The kind %s does not have a corresponding MIME type. Please consider using a filter based only on Kinds.", objArr));
            }
        }
        // The kinds have only been checked at this point; the criterion holds a copy of the MIME
        // types alone, with false as its second argument.
        return new MimeTypeCriterion(ImmutableSet.copyOf(mimeTypes), false);
    }

    public static Criterion noCollectionCriterion() {
        // The lookup returns the shared instance registered under this key; a missing entry throws
        // a NullPointerException rather than returning null.
        Criterion simpleCriterion = SimpleCriterion.criteriaByKind.get("noCollection");
        if (simpleCriterion != null) {
            return simpleCriterion;
        }
        throw new NullPointerException();
    }

    public static Criterion noPlaceholderCriterion() {
        Criterion simpleCriterion = SimpleCriterion.criteriaByKind.get("noPlaceholder");
        if (simpleCriterion != null) {
            return simpleCriterion;
        }
        throw new NullPointerException();
    }

    public static Criterion notInTrashCriterion() {
        Criterion simpleCriterion = SimpleCriterion.criteriaByKind.get("notInTrash");
        if (simpleCriterion != null) {
            return simpleCriterion;
        }
        throw new NullPointerException();
    }
}
