package unnamed;

import java.util.Locale;

/**
 * The device's locale as the app sends it to its servers and uses it in resource qualifiers:
 * language and country joined by an underscore, such as "en_US".
 */
public final class DeviceIdProvider {

  /** The locale of the device when the app started. */
  public static final TextValue DEFAULT = new TextValue(getId());

  private DeviceIdProvider() {}

  /** The current default locale, such as "en_US" (only the language when there is no country). */
  public static String getId() {
    Locale locale = Locale.getDefault();
    String language = locale.getLanguage();
    String country = locale.getCountry();
    return country.isEmpty() ? language : language + "_" + country;
  }
}
