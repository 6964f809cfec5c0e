package unnamed;

import javax.inject.Inject;

/**
 * Provides the bound {@link DocumentCreator}, or one that throws on every call
 * if none is bound.
 */
public final class CreatorProvider implements Provider {
	private DocumentCreator creator;

	@Inject
	CreatorProvider(Optional<DocumentCreator> parent) {
		// Binding a throwing stub when no creator is present keeps injection working and moves the
		// failure to first use.
		if (parent.isPresent()) {
			this.creator = parent.get();
		} else {
			this.creator = new UnsupportedDocumentCreator();
		}
	}

	@Override
	public final Object get() {
		return this.creator;
	}
}
