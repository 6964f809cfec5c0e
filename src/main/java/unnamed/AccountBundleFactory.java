/*
 * Declares the contract for building an AccountBundle (account metadata, a parsed app list and
 * settings) from an account id, a change id and a legacy flag. AccountBundleProviders collects the
 * five providers an implementation would draw on and checks each for null when it is injected, so
 * a missing binding fails at construction rather than at first use. AccountBundle only stores the
 * three values it is given.
 */
package unnamed;

import com.google.android.apps.docs.network.AccountMetadataEntry;

import javax.inject.Inject;

/**
 * An interface for a provider for the AccountBundle components.
 */
public interface AccountBundleFactory {
  /**
   * Injectable holder of the providers needed to build account bundles.
   */
  public final class AccountBundleProviders {
    public final Provider<AccountMetadataEntry.BaselineLoader> accountMetadataProvider;
    public final Provider<ParsedAppList.Parser> appListProvider;
    public final Provider<SettingsBundle.SettingsSource> settingsProvider;
    public final Provider<ResourceDependencies.ResourceDependenciesFactory> resourceDependenciesProvider;
    public final Provider<FeatureChecker> flagsProvider;

    @Inject
    public AccountBundleProviders(
        Provider<AccountMetadataEntry.BaselineLoader> accountMetadataProvider,
        Provider<ParsedAppList.Parser> appListProvider,
        Provider<SettingsBundle.SettingsSource> settingsProvider,
        Provider<ResourceDependencies.ResourceDependenciesFactory> resourceDependenciesProvider,
        Provider<FeatureChecker> flagsProvider) {
      // Indexes count from 1 in parameter order, so a null settings provider is reported as
      // argument index 3.
      this.accountMetadataProvider = requireArgument(accountMetadataProvider, 1);
      this.appListProvider = requireArgument(appListProvider, 2);
      this.settingsProvider = requireArgument(settingsProvider, 3);
      this.resourceDependenciesProvider = requireArgument(resourceDependenciesProvider, 4);
      this.flagsProvider = requireArgument(flagsProvider, 5);
    }

    /**
     * Throws if a required argument is null.
     * */
    public static <T> T requireArgument(T object, int index) {
      // Only null is rejected, and the argument itself is returned, so the constructor can check
      // and assign in one expression.
      if (object == null) {
        throw new NullPointerException(
            "@AutoFactory method argument is null but is not marked @Nullable. "
                + "Argument index: " + index);
      }
      return object;
    }
  }

  public final class AccountBundle {
    public final AccountMetadataEntry accountMetadata;
    public final ParsedAppList appList;
    public final SettingsBundle settings;

    public AccountBundle(AccountMetadataEntry accountMetadata,
        ParsedAppList appList,
        SettingsBundle settings) {
      // None of the three arguments is checked, so any field may hold null.
      this.accountMetadata = accountMetadata;
      this.appList = appList;
      this.settings = settings;
    }
  }

  AccountBundle create(long accountId, long largestChangeId,
      boolean isLegacyPart);
}
