package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.io.IOException;
import java.text.ParseException;

/**
 * Brings one entry's stored metadata up to date with the server, on the calling thread. Callers
 * read the entry back from their store after the call returns.
 */
public interface EntryExecutor {

  /** Fetches the entry and stores it; failures reach the caller. */
  void requestEntry(ResourceSpec resourceSpec)
      throws AuthenticatorException, ParseException, IOException;

  /** Like {@link #requestEntry}, with a parse failure reported as an IOException. */
  void requestResourceSync(ResourceSpec resourceSpec) throws AuthenticatorException, IOException;

  /** Refreshes the stored entry after a local change; failures are only logged. */
  void notifyChanged(ResourceSpec resourceSpec);

  /** Refreshes the stored entry for a local entry spec; failures are only logged. */
  void requestEntrySync(EntrySpec entrySpec);
}
