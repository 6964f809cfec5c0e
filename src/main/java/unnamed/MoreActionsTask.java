/*
 * Callback pair for the More Actions menu. run loads the entry for the stored ResourceSpec from
 * the repository it is given. onResult hands that entry, together with the stored view, to the
 * actions handler's handleSelection.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.entry.ResourceSpec;

public final class MoreActionsTask extends AsyncCallback {
  private MoreActionsParams params;
  private ResourceSpec resourceSpec;
  private View view;

  public MoreActionsTask(MoreActionsParams params, ResourceSpec resourceSpec, View view) {
    super((byte) 0);
    this.params = params;
    this.resourceSpec = resourceSpec;
    this.view = view;
  }

  @Override
  public final void onResult(Object result) {
    this.params.entryStore.handleSelection(this.view, (EntryFields) result);
  }

  @Override
  public final Object run(Object entryRepository) {
    try {
      EntryFields entry = ((EntryRepository) entryRepository).getEntry(this.resourceSpec);
      // A missing entry becomes an exception, so onResult never receives null from this path.
      if (entry == null) {
        throw new EntryFetchException("Unable to load resource to display More Actions", (byte) 0);
      }
      return entry;
    } catch (Throwable thrown) {
      // Any failure, including the missing-entry exception, propagates even though run declares no
      // checked exceptions. The RuntimeException return type only lets this call follow a throw.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original Throwable is thrown unchanged and never
    // wrapped.
    throw (T) thrown;
  }
}
