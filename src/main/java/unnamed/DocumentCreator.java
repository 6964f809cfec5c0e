package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

/**
 * Creates intents that start the creation of a new document.
 */
public interface DocumentCreator {

	/**
	 * Returns an intent to create a new document.
	 */
	Intent createIntent(AccountId accountId);

	/**
	 * Returns an intent to create a new document with a set entry kind.
	 */
	Intent createIntentForEntry(AccountId accountId, Kind kind, EntrySpec parentSpec);

	/**
	 * Returns an intent to create a new document with an entry referenced by kind name.
	 */
	Intent createIntentForKindName(AccountId accountId, String kindName);
}
