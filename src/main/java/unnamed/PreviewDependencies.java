package unnamed;

import android.content.Context;


import javax.inject.Inject;

/**
 * What the navigation drawer's storage item ({@link DocumentPreviewCard}) builds its
 * {@link PreviewState} from on each bind: providers of the context, the current account, the
 * feature checker, the account's quota reader and the storage upgrade settings.
 */
public final class PreviewDependencies {
  public final Provider<Context> contextProvider;
  public final Provider<AccountId> sessionProvider;
  public final Provider<FeatureChecker> checkedProvider;
  public final Provider<AccountAboutContentReader> entryProvider;
  public final Provider<StorageUpgradeSettings> entryLoaderProvider;

  @Inject
  public PreviewDependencies(Provider<Context> contextProvider, Provider<AccountId> sessionProvider,
      Provider<FeatureChecker> checkedProvider, Provider<AccountAboutContentReader> entryProvider,
      Provider<StorageUpgradeSettings> entryLoaderProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.checkedProvider = checkedProvider;
    this.entryProvider = entryProvider;
    this.entryLoaderProvider = entryLoaderProvider;
  }

  /** {@code value}, which argument {@code index} of the presenter may not be null. */
  public static <T> T checkArgumentNotNull(T value, int index) {
    if (value == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return value;
  }
}
