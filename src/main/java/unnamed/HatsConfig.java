package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Settings of the survey screens: the context the survey web view runs in, and the
 * language-country tags the survey service tells apart (for other locales only the language is
 * sent).
 */
public final class HatsConfig {
  /** Locales whose country changes the survey's language, as "language-COUNTRY" tags. */
  public static final Set<String> supportedLocales = Collections.unmodifiableSet(new HashSet<>(
      Arrays.asList("en-GB", "en-US", "es-US", "fr-CA", "pt-BR", "pt-PT", "zh-CN", "zh-HK",
          "zh-TW")));

  /** The application context, for the survey web view. */
  public final Context documentOpenMethodFactory;

  @Inject
  public HatsConfig(Context context) {
    this.documentOpenMethodFactory = context;
  }
}
