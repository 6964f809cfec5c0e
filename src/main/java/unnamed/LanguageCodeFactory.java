package unnamed;

import java.util.Locale;

import dagger.internal.Factory;

/**
 * Supplies the sharing manager's language code (AclManager): the device's language, as the Drive
 * API takes it.
 */
public final class LanguageCodeFactory implements Factory {

  @Override
  public final Object get() {
    return LanguageCodes.languageFor(Locale.getDefault());
  }
}
