package unnamed;

import android.content.Context;
import android.util.Log;

import unnamed.Iterators;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

/**
 * Class providing the service that determines if the OEM welcome offer
 * promotion is available.
 */
public final class OfferAvailabilityService {

    /**
     * Used for injecting a context to the service.
     */
    public static final class ServiceContext {

	/**
	 * The context is made public so that the corresponding service
	 * class can retrieve it easily.
	 */
	public final Context context;

	@Inject
	ServiceContext(Context context) {
	    this.context = context;
	}

    }

    /**
     * The server-side flag selecting the country restriction mode.
     */
    private static Flags.FlagReader<String> countryRestrictionSetting =
	    Flags.stringFlag("oemCountryRestriction", "Off").asReader();

    /**
     * The server-side flag listing the blacklisted countries.
     */
    private static Flags.FlagReader<String> countryBlacklistSetting =
			Flags.stringFlag("oemCountryBlacklist", "").asReader();

    /**
     * The server-side flag listing overrides of the default whitelist.
     */
    private static Flags.FlagReader<String> countryWhitelistOverrideSetting =
			Flags.stringFlag("oemCountryWhitelistOverride", "").asReader();

    /**
     * The countries in which the offer is available by default.
     */
    private static ImmutableSet<String> defaultCountries =
	    ImmutableSet.of("at", "be", "bg", "cy", "cz", "dk",
			"ee", "fi", "fr", "de", "gr", "hu", "is", "ie",
			"il", "it", "lv", "li", "lt", "lu", "mt", "nl",
			"no", "pl", "pt", "ro", "ru", "sk", "si", "es",
			"se", "ch", "tr", "ua", "gb",
			"ar", "br", "ca", "cl", "mx", "us",
			"au", "nz",
			"in", "id", "hk", "jp", "kr", "my",
			"sg", "tw", "th", "vn");

    private boolean initialized = false;
    /**
     * If null, {@link #whitelist} must be set.
     */
    private Set<String> blacklist = null;
    /**
     * If null, {@link #blacklist} must be set.
     */
    private Set<String> whitelist = null;

    /**
     * The service context is needed to get context, resources or package
     * manager.
     */
    @Inject
    public ServiceContext serviceContext;

    @Inject
    public FlagStore settings;

    @Inject
    public OfferAvailabilityService() {
    }

    /**
     * The querying method for returning the service result.
     *
     * @return whether the offer is available in the device country
     */
    public final boolean isAvailableInDeviceCountry() {
	// The country is read again on every call; only the lists are built once.
	String country = SettingsReader.getString(
		serviceContext.context.getContentResolver(),
			"device_country");

	if (Log.WARN >= LogConfig.level) {
	    Log.w("OfferAvailabilityService", String.format(Locale.US,
		    "Detected device country : %s", country));
	}

	// The flags are read only on the first call, so flag changes made later have no effect on this
	// instance.
	if (!initialized) {
	    initialized = true;
	    // Both lists must still be unset here, because initialization happens only once.
	    if (blacklist != null) {
		throw new IllegalStateException();
	    }
	    if (whitelist != null) {
		throw new IllegalStateException();
	    }

	    String countryRestriction = countryRestrictionSetting.read(
			settings);
	    String countryBlacklist = countryBlacklistSetting.read(settings);
	    String countryWhitelistOverride =
		    countryWhitelistOverrideSetting.read(settings);

	    // "Whitelist" is matched ignoring case, but "Blacklist" below must match exactly; any
	    // other value, including the default "Off", blocks no country.
	    if ("Whitelist".equalsIgnoreCase(countryRestriction)) {
		if (Strings.isNullOrEmpty(countryWhitelistOverride)) {
		    // The shared default set is used as is, with no overrides applied.
		    whitelist = defaultCountries;
		} else {
		    // Setup the whitelist.
		    whitelist = new HashSet<>(defaultCountries);

		    // Apply the "+xx" and "-xx" overrides.
		    Splitter parts = new Splitter(new Splitter.Strategy(new CharMatcher.Is(',')), false, CharMatcher.Whitespace.INSTANCE, Integer.MAX_VALUE);
		    for (String item : parts.split(countryWhitelistOverride)) {
			// Each override must be exactly three characters, an operator and a two-letter code;
			// example: "+fr" adds fr and "-us" removes us.
			if (item.length() != 3) {
			    if (Log.ERROR >= LogConfig.level) {
				Log.e("OfferAvailabilityService",
					String.format(Locale.US,
					"Country override invalid item (%s)",
					item));
			    }

			    continue;
			}

			char operation = item.charAt(0);
			// Codes are not lowercased, so "+FR" adds "FR", which a lowercase country lookup will
			// not find.
			String country3 = item.substring(1, 3);

			switch (operation) {
			    case '+': {
				    whitelist.add(country3);
				    break;
			    }
			    case '-': {
				    whitelist.remove(country3);
				    break;
			    }
			    default: {
				    if (Log.ERROR >= LogConfig.level) {
					Log.e("OfferAvailabilityService",
						String.format(Locale.US,
						"Country override invalid "
						+ "operand (%s) in (%s)",
						operation, item));
				    }
				    break;
			    }
			}
		    }
		}
	    } else if ("Blacklist".equals(countryRestriction)) {
		if (Strings.isNullOrEmpty(countryBlacklist)) {
		    // An empty blacklist makes the offer available in every country.
		    blacklist = ImmutableSet.of();
		} else {
		    Splitter parts = new Splitter(new Splitter.Strategy(new CharMatcher.Is(',')), false, CharMatcher.Whitespace.INSTANCE, Integer.MAX_VALUE);
		    HashSet<String> countries = new HashSet<>();
		    Iterators.addAll(countries,
			    parts.split(countryBlacklist).iterator());
		    blacklist = countries;
		}
	    } else {
		blacklist = ImmutableSet.of();
	    }

	    // Exactly one of the two lists must be set.
	    boolean bothNotSet = (blacklist == null) && (whitelist == null);
	    // Only one branch above runs, so exactly one list is set whenever this check is reached.
	    boolean oneOfThemIsSet =
			(blacklist == null) ^ (whitelist == null);

	    if (bothNotSet || !oneOfThemIsSet) {
		    throw new IllegalStateException("Exactly one of blacklist "
				    + "or whitelist must be set.");
	    }
	}

	boolean isAvailable;

	if (blacklist != null) {
	    // The match is exact and case-sensitive, and a null country passes the blacklist check.
	    isAvailable = !blacklist.contains(country);
	} else {
	    isAvailable = whitelist.contains(country);
	}

	return isAvailable;
    }

}
