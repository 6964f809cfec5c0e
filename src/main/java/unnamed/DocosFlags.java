package unnamed;

@Injectable
public final class DocosFlags {
	/**
	 * Holds the optional override for the server root URL, read from the docosApiaryServerRootUrl
	 * flag.
	 */
	public static final Flags.FlagReader<kut<String>> serverRootUrl;
	static {
		serverRootUrl = Flags.optionalStringFlag("docosApiaryServerRootUrl").optional();
	}
}
