/*
 * Wraps the provided help card builder in a new HelpCardBuilderHolder on each get() call.
 */
package unnamed;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

import dagger.internal.Factory;

/**
 * Factory for {@link CarbonBackupHelpCard.HelpCardBuilderHolder}.
 */
public final class CarbonBackupHelpCardFactory implements Factory {
  private Provider<BaseHelpCard.Builder> provider;

  public CarbonBackupHelpCardFactory(Provider<BaseHelpCard.Builder> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new CarbonBackupHelpCard.HelpCardBuilderHolder(provider.get());
  }
}
