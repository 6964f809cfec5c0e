/*
 * Fallback DocumentCreator that CreatorProvider uses when no creator is present; construction and
 * injection succeed, and a caller fails only when it asks for an intent.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

/**
 * A stub implementation of {@link DocumentCreator} which fails when any of its methods are invoked.
 */
final class UnsupportedDocumentCreator implements DocumentCreator {

  @Override
  public final Intent createIntent(AccountId accountId) {
    throw new UnsupportedOperationException("Creating documents not supported in this configuration");
  }

  @Override
  public final Intent createIntentForEntry(AccountId accountId, Kind kind, EntrySpec spec) {
    throw new UnsupportedOperationException("Creating documents not supported in this configuration");
  }

  @Override
  public final Intent createIntentForKindName(AccountId accountId, String kindName) {
    throw new UnsupportedOperationException("Creating documents not supported in this configuration");
  }
}
