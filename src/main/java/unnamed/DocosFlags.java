/*
 * Exposes a reader for the optional docosApiaryServerRootUrl flag, created once at class load.
 */
package unnamed;

import javax.inject.Singleton;

@Singleton
public final class DocosFlags {
	public static final Flags.FlagReader<Optional<String>> serverRootUrl;
	static {
		serverRootUrl = Flags.optionalStringFlag("docosApiaryServerRootUrl").asReader();
	}
}
