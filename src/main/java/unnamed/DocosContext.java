/*
 * Immutable holder for a metadata manager, an account id and a label, plus a simple pair of
 * strings. The constructor rejects a null manager or account with a NullPointerException that
 * names the argument. The label may be null.
 */
package unnamed;

public final class DocosContext {
	public final AppMetadataManagerImpl metadataManager;
	public final String label;
	public final AccountId accountId;

	DocosContext(AppMetadataManagerImpl metadataManager, AccountId accountId, String label) {
		if (metadataManager == null) {
			throw new NullPointerException(String.valueOf("metadataManager"));
		}
		this.metadataManager = metadataManager;
		if (accountId == null) {
			throw new NullPointerException(String.valueOf("accountId"));
		}
		this.accountId = accountId;
		this.label = label;
	}

	public static final class TextPair {
		public final String first;
		public final String second;

		public TextPair(String first, String second) {
			this.first = first;
			this.second = second;
		}
	}
}
