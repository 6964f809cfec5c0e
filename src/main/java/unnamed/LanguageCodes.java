package unnamed;

import java.util.Locale;

/**
 * Language codes as the Drive API takes them in its languageCode parameter.
 */
public final class LanguageCodes {
  private LanguageCodes() {
  }

  /**
   * The locale's language, followed by "-" and its country when it has one: "en-US", or "fr" for
   * a locale without a country.
   */
  public static String languageFor(Locale locale) {
    String language = locale.getLanguage();
    String country = locale.getCountry();
    if (country == null || country.isEmpty()) {
      return language;
    }
    return new StringBuilder(language.length() + 1 + country.length())
        .append(language).append('-').append(country).toString();
  }
}
