package unnamed;

import javax.inject.Inject;

/**
 * Provider of welcome package TOC builder.
 */
public final class WelcomeTocProvider implements Provider<WelcomeToc.Builder> {
    @Inject
    public WelcomeToc tocBuilder;

    @Inject
    WelcomeTocProvider() {
    }

    @Override
    public final WelcomeToc.Builder get() {
	String packageName = "com.google.android.apps.docs.oem.welcome";
	String path = "welcome.toc";
	// Each call builds a new Builder tied to the injected toc instance, always for the same fixed
	// package and file name.
	return tocBuilder.new Builder(packageName, path);
    }

}
