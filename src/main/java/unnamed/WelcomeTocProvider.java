/*
 * Supplies a new ExternalStory on each get call, naming a fixed package and its welcome.toc path.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Provider of welcome package TOC builder.
 */
public final class WelcomeTocProvider implements Provider<CachedStoryShop.ExternalStory> {
    @Inject
    public CachedStoryShop tocBuilder;

    @Inject
    WelcomeTocProvider() {
    }

    @Override
    public final CachedStoryShop.ExternalStory get() {
	String packageName = "com.google.android.apps.docs.oem.welcome";
	String path = "welcome.toc";
	// The qualified new binds the story to tocBuilder, so get needs injection done first or throws
	// NullPointerException.
	return tocBuilder.new ExternalStory(packageName, path);
    }

}
