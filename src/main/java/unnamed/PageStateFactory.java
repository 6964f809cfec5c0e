package unnamed;

import com.google.android.apps.docs.welcome.Page;

import dagger.internal.Factory;

/**
 * A factory for the text store used in this context.
 */
public final class PageStateFactory
		implements Factory<Page.TextStore> {

	/**
	 * The sole instance of this class.
	 */
	public static final PageStateFactory INSTANCE =
			new PageStateFactory();

	@Override
	public final Page.TextStore get() {
		// Each call returns a new TextStore, even though the factory itself is a single shared
		// instance.
		final Page.TextStore instance = new Page.TextStore();
		return instance;
	}

}
