/*
 * Resolves the retained fragment's resourceSpec to an EntrySpec through the AsyncCallback
 * run/onResult pair. run looks the spec up and, on a miss, asks the fragment's tracker for the
 * entry once before looking again. onResult either stores the spec on the owning
 * GiveAccessActivity and starts its sharing-info loader, or finishes the activity when nothing was
 * found.
 */
package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.notification.guns.GiveAccessActivity;

import java.io.IOException;
import java.text.ParseException;

/**
 * Asynchronously loads a {@link EntrySpec} from a given {@code ResourceSpec}.
 */
public final class EntrySpecCallback extends AsyncCallback<EntryRepository, EntrySpec, AsyncTaskException> {
  private GiveAccessActivity.RetainedFragment fragment;

  public EntrySpecCallback(GiveAccessActivity.RetainedFragment f) {
    super((byte) 0);
    fragment = f;
  }

  private EntrySpec fetchEntrySpec(EntryRepository entryRepository) {
    EntrySpec result = entryRepository.toEntrySpec(fragment.resourceSpec);
    // A miss triggers one requestEntry and a second lookup; an I/O, authentication or parse
    // failure leaves the result null.
    if (result == null) {
      try {
        fragment.tracker.requestEntry(fragment.resourceSpec);
        return entryRepository.toEntrySpec(fragment.resourceSpec);
      } catch (IOException e) {
        // Falls through to a null result.
      } catch (AuthenticatorException e) {
        // Falls through to a null result.
      } catch (ParseException e) {
        // Falls through to a null result.
      }
      Object[] logArgs = {fragment.resourceSpec};
      result = null;
    }
    return result;
  }

  @Override
  public void onResult(EntrySpec entrySpec) {
    // A null spec from either lookup path ends the activity instead of showing sharing info.
    if (entrySpec != null) {
      GiveAccessActivity activity = (GiveAccessActivity) fragment.getActivity();
      activity.entrySpec = entrySpec;
      activity.showSharingInfoLoader();
    } else {
      fragment.getActivity().finish();
    }
  }

  @Override
  public EntrySpec run(EntryRepository r) {
    return fetchEntrySpec(r);
  }
}
