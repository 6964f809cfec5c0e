package unnamed;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.entry.EntrySpec;

/** Helper class to assist with Entry fetching. */
public final class EntryFetchHelper {
  /**
   * Wraps the supplied Throwable;
   *
   * <p>If {@code ex} is an {@link EntryFetchException}, or {@code ex.getCause()} is an {@link
   * EntryFetchException}, return the existing exception.
   *
   * <p>Otherwise, create a new {@link EntryFetchException}.
   */
  public static EntryFetchException wrapFetchException(Throwable ex) {
    // Unwrap known EntryFetchException instances
    if (ex instanceof EntryFetchException) {
      // Returns the same instance, which avoids nesting one fetch exception inside another.
      return (EntryFetchException) ex;
    } else if (ex.getCause() instanceof EntryFetchException) {
      // Only one level of cause is checked. A fetch exception nested deeper is wrapped again.
      return (EntryFetchException) ex.getCause();
    } else {
      return new EntryFetchException(ex, '\0');
    }
  }

  /**
   * Returns an entry spec for the parent collection of entries matched by {@code criterionSet}.
   *
   * <p>May return {@code null} if {@code criterionSet} specifies no collection membership.
   */
  public static EntrySpec resolveParentSpec(EntryRepository entryRepository,
                                            CriterionSet criterionSet) {

    // An explicit collection criterion takes priority over the filter category.
    EntrySpec parentEntrySpec = criterionSet.getChildrenOfCollection();

    // For My Drive, the account's root is used as the parent.
    EntriesFilter entriesFilter = criterionSet.getEntriesFilter();
    if (parentEntrySpec == null && entriesFilter != null) {
      EntriesFilterCategory category = entriesFilter.getCategory();
      // For any other category, or when there is no filter, null is returned.
      if (EntriesFilterCategory.MY_DRIVE.equals(category)) {
        parentEntrySpec =
                entryRepository.toEntrySpec(criterionSet.getAccount());
      }
    }

    return parentEntrySpec;
  }
}
