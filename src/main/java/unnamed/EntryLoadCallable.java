/*
 * Loads a document for the entry spec through the fragment's entry repository. The repository is
 * read when call runs, so the fragment must have been injected by then.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.view.prioritydocs.PriorityDocsPromoDialogFragment;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} that loads the entry for an {@link EntrySpec}.
 */
public final class EntryLoadCallable implements Callable {
  private PriorityDocsPromoDialogFragment fragment;
  private EntrySpec entrySpec;
  public EntryLoadCallable(PriorityDocsPromoDialogFragment fragment, EntrySpec entrySpec) {
    this.fragment = fragment;
    this.entrySpec = entrySpec;
  }

  @Override
  public Object call() {
    return fragment.entryRepository.getDocumentNew(entrySpec);
  }
}
